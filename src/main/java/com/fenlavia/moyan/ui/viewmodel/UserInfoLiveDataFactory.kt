/*
 * Supplies an unset MutableLiveData for UserInfo, freshly created per invoke, so no instance is
 * shared between callers.
 */
package com.fenlavia.moyan.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.fenlavia.moyan.bean.mine.UserInfo

object UserInfoLiveDataFactory : () -> MutableLiveData<UserInfo> {
    override fun invoke(): MutableLiveData<UserInfo> {
        return MutableLiveData()
    }
}
