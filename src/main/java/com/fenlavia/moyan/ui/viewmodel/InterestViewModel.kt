/*
 * Fetches one page of viewer records, ten at a time, from the api/app/pm/viewers endpoint and
 * posts the parsed page to a LiveData.
 */
package com.fenlavia.moyan.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.fenlavia.moyan.base.BaseViewModel
import com.fenlavia.moyan.bean.BasePageResponse
import com.fenlavia.moyan.bean.chat.FollowData
import java.net.ConnectException
import rxhttp.retry
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toResponse

class InterestViewModel : BaseViewModel() {

    /**
     * Created on first access; postValue lets the result be published from a non-main thread.
     */
    val interestData by lazy { MutableLiveData<BasePageResponse<FollowData>>() }

    fun loadInterestData(page: Int) {
        handleRefreshData({
            // Only a successfully awaited response is posted; a failure after retries skips this
            // call.
            interestData.postValue(
                RxHttp.get("api/app/pm/viewers")
                    .add("page", page)
                    .add("size", 10)
                    .toResponse<BasePageResponse<FollowData>>()
                    // retry up to twice, one second apart, only when the connection failed
                    .retry(2, 1000) { it is ConnectException }
                    .await()
            )
        }, page)
    }
}
