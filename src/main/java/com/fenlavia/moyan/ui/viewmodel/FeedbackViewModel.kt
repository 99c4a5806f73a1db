/*
 * Sends a feedback map as a JSON POST body and publishes the server's response to a LiveData that
 * observers watch.
 */
package com.fenlavia.moyan.ui.viewmodel

import androidx.lifecycle.MutableLiveData

import com.fenlavia.moyan.base.UploadViewModel

import java.net.ConnectException
import java.util.HashMap

import rxhttp.retry
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toResponse

class FeedbackViewModel : UploadViewModel() {

    val feedbackSuccessData: MutableLiveData<Any> by lazy { MutableLiveData<Any>() }

    /**
     * 反馈信息
     */
    fun commitFeedback(params: HashMap<String, Any>) {
        handleData {
            // The request is retried at most twice, 1000 ms apart, only when it fails with
            // ConnectException. postValue lets the result be set from a background thread.
            feedbackSuccessData.postValue(
                RxHttp.postJson("api/app/personal/self/feedback")
                    .addAll(params)
                    .toResponse<Any>()
                    .retry(2, 1000)
                    { it is ConnectException }
                    .await()
            )
        }

    }

}
