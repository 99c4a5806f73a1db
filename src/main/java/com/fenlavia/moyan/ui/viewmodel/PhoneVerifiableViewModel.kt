/*
 * Sends an SMS verification-code request by posting the caller's params as JSON to
 * "api/app/sms/send" inside handleData. The awaited response is pushed to smsCodeData for
 * observers.
 */
package com.fenlavia.moyan.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toResponse

open class PhoneVerifiableViewModel : ShareViewModel(){

    /**
     * Each constant carries an integer code; type is a var, so it can be reassigned at runtime.
     */
    enum class CodeType(var type: Int) {
        LOGIN(1),
        AUTH(2),
        PAY(3),
        BIND_PAY_ACCOUNT(4),
        ADD_LOGIN(5)
    }

    /**
     * Created lazily on first access.
     */
    val smsCodeData: MutableLiveData<Any> by lazy { MutableLiveData() }

    fun getSmSCode(params: java.util.HashMap<String, Any>) {
        handleData(
            block = {
                val await = RxHttp.postJson("api/app/sms/send").addAll(params).toResponse<Any>().await()
                smsCodeData.postValue(await)
            }
        )
    }
}
