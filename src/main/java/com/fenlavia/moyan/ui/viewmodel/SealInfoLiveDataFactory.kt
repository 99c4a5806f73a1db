/*
 * Each call returns a new, empty MutableLiveData for seal info lists, so callers never share one
 * holder.
 */
package com.fenlavia.moyan.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.fenlavia.moyan.bean.gift.SealInfo

object SealInfoLiveDataFactory : () -> MutableLiveData<List<SealInfo>> {
    override fun invoke(): MutableLiveData<List<SealInfo>> {
        return MutableLiveData()
    }
}
