/*
 * Returns a new empty MutableLiveData for DynamicNotice lists on every call, with no shared
 * instance.
 */
package com.fenlavia.moyan.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.fenlavia.moyan.bean.dynamic.DynamicNotice

object DynamicNoticeDataFactory : Function0<MutableLiveData<List<DynamicNotice>>> {

    override fun invoke(): MutableLiveData<List<DynamicNotice>> {
        return MutableLiveData()
    }

}
