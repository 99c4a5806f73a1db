/*
 * Serves as a factory lambda; every invocation yields an independent MutableLiveData for
 * MyUserInfo with no initial value.
 */
package com.fenlavia.moyan.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.fenlavia.moyan.bean.index.MyUserInfo

object UserBasicLiveDataFactory : () -> MutableLiveData<MyUserInfo> {

    override fun invoke(): MutableLiveData<MyUserInfo> {
        return MutableLiveData()
    }
}
