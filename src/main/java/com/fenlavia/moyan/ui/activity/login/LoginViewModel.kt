/*
 * Sends login, account-binding and SMS-code requests as JSON POSTs through RxHttp and publishes
 * each parsed reply to LiveData for the screen to observe. Each public method builds its body from
 * the caller's ArrayMap and awaits a ResponseParser result inside handleData. It then passes the
 * result to postValue, which may be called from any thread.
 */
package com.fenlavia.moyan.ui.activity.login

import androidx.collection.ArrayMap
import androidx.lifecycle.MutableLiveData
import com.fenlavia.moyan.base.BaseViewModel
import com.fenlavia.moyan.bean.login.LoginInfo
import com.fenlavia.moyan.net.ResponseParser
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class LoginViewModel : BaseViewModel() {
    val loginData by lazy { MutableLiveData<LoginInfo>() }
    val bindData by lazy { MutableLiveData<Any>() }
    private val smsCodeData by lazy { MutableLiveData<Any>() }

    fun bind(bindType: String, params: ArrayMap<String, Any>) {
        handleData(false) {
            // The %s in the path is filled with bindType, so "qq" produces setting/qq/bind.
            val result = RxHttp.postJson("setting/%s/bind", bindType)
                    .addAll(params)
                    .toParser(object : ResponseParser<Any>() {})
                    .await()
            bindData.postValue(result)
        }
    }

    //获取验证码
    fun getSmSCode(params: ArrayMap<String, Any>) {
        handleData {
            val result = RxHttp.postJson("sms/send")
                    .addAll(params)
                    .toParser(object : ResponseParser<Any>() {})
                    .await()
            smsCodeData.postValue(result)
        }
    }

    fun login(loginType: String, params: ArrayMap<String, Any>) {
        handleData {
            // The login type fills the path, so "tel" produces login/tel/callback.
            val result = RxHttp.postJson("login/%s/callback", loginType)
                    .addAll(params)
                    .toParser(object : ResponseParser<LoginInfo>() {})
                    .await()
            loginData.postValue(result)
        }
    }

    /**
     * Each constant's type string is the path segment the caller passes in; WECHAT maps to
     * "weixin".
     */
    enum class LoginType(var type: String) {
        ALIYUN("aliyun"), JPUSH("jpush"),
        TEL("tel"), WECHAT("weixin"), QQ("qq")
    }

}
