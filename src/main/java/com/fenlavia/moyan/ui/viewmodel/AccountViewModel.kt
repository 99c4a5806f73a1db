/*
 * Binds a payment account and fetches the bound-account list over HTTP, publishing each result
 * through its own LiveData field; each request runs inside the inherited handleData block.
 */
package com.fenlavia.moyan.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.fenlavia.moyan.base.PayViewModel
import com.fenlavia.moyan.bean.AccountListInfo
import java.net.ConnectException
import rxhttp.retry
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toResponse

open class AccountViewModel : PayViewModel() {

    /**
     * Created on first access; observers receive the list posted by getPayAccountData.
     */
    val accountData by lazy {
        MutableLiveData<List<AccountListInfo>>()
    }

    val addAccountData by lazy {
        MutableLiveData<Any>()
    }

    fun addPayAccount(params: HashMap<String, Any>) {
        handleData {
            // postValue allows the awaited result to be delivered from a non-main thread.
            addAccountData.postValue(
                RxHttp.postJson("api/app/v2/user/payment/account/bindPaymentAccount")
                    .addAll(params)
                    .toResponse<Any>()
                    .retry(2, 1000) { it is ConnectException }
                    .await()
            )
        }
    }

    fun getPayAccountData() {
        handleData(false) {
            accountData.postValue(
                RxHttp.get("api/app/v2/user/payment/account/getBindPaymentAccountInfo")
                    .toResponse<List<AccountListInfo>>()
                    .retry(2, 1000) { it is ConnectException }
                    .await()
            )
        }
    }

}
