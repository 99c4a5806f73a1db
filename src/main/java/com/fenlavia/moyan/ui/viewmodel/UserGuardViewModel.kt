/*
 * Loads the guard list of one user and publishes it: loadUserGuard sends userId as a query
 * parameter, awaits a list of UserGuardData and posts it to userGuardLiveData for observers.
 */
package com.fenlavia.moyan.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.fenlavia.moyan.base.BaseViewModel
import com.fenlavia.moyan.bean.mine.UserGuardData
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toResponse

class UserGuardViewModel : BaseViewModel() {
    /**
     * Created on first access, so the observers and the post share one instance.
     */
    val userGuardLiveData: MutableLiveData<List<UserGuardData>> by lazy {
        MutableLiveData<List<UserGuardData>>()
    }

    /**
     * 加载用户守护 userId
     * api/app/index/searchMinder?userId=
     *
     */
    fun loadUserGuard(userId: Int) {
        handleData(false) {
            userGuardLiveData.postValue(
                RxHttp.get("api/app/index/searchMinder")
                    .add("userId", userId)
                    .toResponse<List<UserGuardData>>()
                    .await()
            )
        }
    }
}
