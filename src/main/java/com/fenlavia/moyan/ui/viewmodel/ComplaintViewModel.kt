/*
 * Posts a report as JSON built from caller-supplied parameters and publishes the server's response
 * to observers through LiveData.
 */
package com.fenlavia.moyan.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.fenlavia.moyan.base.UploadViewModel
import java.net.ConnectException
import java.util.HashMap
import rxhttp.retry
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toResponse

class ComplaintViewModel : UploadViewModel(){

    /**
     * Created on first access, so observers and commitReport share one instance.
     */
    val reportSuccessData by lazy { MutableLiveData<Any>()}
    fun commitReport(params:HashMap<String,Any>) {
        handleData{
            // postValue is reached only after await returns, so a request that still fails after
            // the retries posts nothing.
            reportSuccessData.postValue(
                RxHttp.postJson("api/app/personal/other/report")
                        .addAll(params)
                        .toResponse<Any>()
                        // retry twice, one second apart, only on connection failures
                        .retry(2, 1000) {
                            it is ConnectException
                        }
                        .await()
            )
        }
    }
}
