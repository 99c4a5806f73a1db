/*
 * Sends binding, SMS-code and login requests as JSON POSTs and posts each parsed response to its
 * own LiveData. Every call runs inside handleData, suspends on await, and retries only on
 * connection failures.
 */
package com.fenlavia.moyan.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.fenlavia.moyan.base.BaseViewModel
import com.fenlavia.moyan.bean.login.LoginInfo
import java.net.ConnectException
import rxhttp.retry
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toResponse

class LoginViewModel : BaseViewModel() {

    /**
     * Lazily created; postValue lets results arrive from a background thread.
     */
    val loginData by lazy { MutableLiveData<LoginInfo>() }
    val bindData by lazy { MutableLiveData<Any>() }
    val smsCodeData by lazy { MutableLiveData<Any>() }

    /**
     * bindType fills the %s in the path, e.g. "qq" gives api/app/setting/qq/bind.
     */
    fun bind(bindType: String, params: HashMap<String, Any>) {
        handleData {
            bindData.postValue(
                RxHttp.postJson("api/app/setting/%s/bind", bindType)
                    .addAll(params)
                    .toResponse<Any>()
                    .retry(2, 1000) {
                        // Only a ConnectException causes a retry, up to two more attempts 1000 ms
                        // apart; any other error ends the request.
                        return@retry it is ConnectException
                    }
                    .await()
            )
        }
    }

    fun getSmSCode(params: HashMap<String, Any>) {
        handleData {
            smsCodeData.postValue(
                RxHttp.postJson("api/app/sms/send")
                    .addAll(params)
                    .toResponse<Any>()
                    .retry(2, 1000) {
                        return@retry it is ConnectException
                    }
                    .await()
            )
        }
    }

    fun login(loginType: String, params: HashMap<String, Any>) {
        handleData {
            // Only this response is parsed into LoginInfo; the other two stay untyped.
            loginData.postValue(
                RxHttp.postJson("api/app/login/%s/callback", loginType)
                    .addAll(params)
                    .toResponse<LoginInfo>()
                    .retry(2, 1000) {
                        return@retry it is ConnectException
                    }
                    .await()
            )
        }
    }

    /**
     * Each constant carries its request string in type, e.g. PWD maps to "account_password".
     */
    enum class LoginType(var type: String) {
        ALIYUN("aliyun"),
        JPUSH("jpush"),
        TEL("tel"),
        WECHAT("weixin"),
        QQ("qq"),
        PWD("account_password")
    }
}
