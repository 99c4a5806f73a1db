/*
 * Loads two paged FollowData lists and sends two kinds of guard-removal request, each a GET
 * retried up to twice, one second apart, only on ConnectException, with the awaited result posted
 * to a LiveData.
 */
package com.fenlavia.moyan.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.fenlavia.moyan.base.BaseViewModel
import com.fenlavia.moyan.bean.BasePageResponse
import com.fenlavia.moyan.bean.chat.FollowData
import rxhttp.retry
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toResponse
import java.net.ConnectException

class GuardViewModel:BaseViewModel() {
    /**
     * Filled from beMinded, while guardedData comes from minding; each load posts one 10-item
     * page, replacing the previous value rather than appending.
     */
    val guardData by lazy { MutableLiveData<BasePageResponse<FollowData>>() }
    val guardedData by lazy { MutableLiveData<BasePageResponse<FollowData>>() }
    /**
     * Both relieve methods post here, so an observer cannot tell which request a value came from.
     */
    val relieveGuardLiveData  by lazy { MutableLiveData<Any>() }

    fun loadGuardData(page:Int) {
        handleRefreshData ({
            guardData.postValue(RxHttp.get("api/app/personal/self/beMinded")
                .add("page", page)
                .add("size", 10)
                .toResponse<BasePageResponse<FollowData>>()
                .retry(2, 1000) { e -> e is ConnectException }
                .await())

        },page)
    }

    fun loadGuardedData(page:Int) {
        handleRefreshData ({
            guardedData.postValue(RxHttp.get("api/app/personal/self/minding")
                .add("page", page)
                .add("size", 10)
                .toResponse<BasePageResponse<FollowData>>()
                .retry(2, 1000) { e -> e is ConnectException }
                .await())

        },page)
    }

    /**
     * Calls the passive protector endpoint; relieveMineGuard differs only in calling the active
     * one.
     */
    fun relieveGuardMe(proId:Int) {
        handleData {
            relieveGuardLiveData.postValue(RxHttp.get("api/app/personal/self/passive/protector")
                    .add("proId", proId)
                    .toResponse<Any>()
                    .retry(2, 1000) { e -> e is ConnectException }
                    .await())
        }
    }
    fun relieveMineGuard(proId:Int) {
        handleData {
            relieveGuardLiveData.postValue(RxHttp.get("api/app/personal/self/active/protector")
                .add("proId", proId)
                .toResponse<Any>()
                .retry(2, 1000) { e -> e is ConnectException }
                .await())
        }
    }

}
