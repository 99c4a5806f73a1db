/*
 * Asks the server to log off the account with a JSON POST that adds no parameters, and publishes
 * the response through LiveData once the request completes.
 */
package com.fenlavia.moyan.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.fenlavia.moyan.base.BaseViewModel
import java.net.ConnectException
import rxhttp.retry
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toResponse

class DestroyAccountViewModel : BaseViewModel() {
    val destroyAccountLiveData by lazy {  MutableLiveData<Any>() }
    fun destroyAccount(){
        handleData {
            // Nothing is posted if await throws, so observers see a value only for a request that
            // completed.
            destroyAccountLiveData.postValue(
                RxHttp.postJson("api/app/setting/logoff")
                    .toResponse<Any>()
                    // retry twice, one second apart, only on connection failures
                    .retry(2, 1000L) {
                        it is ConnectException
                    }
                    .await()
            )
        }
    }
}
