/*
 * Posts the given prize id to the signed-log endpoint and reports the outcome through callbacks
 * rather than LiveData.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.base.BaseViewModel
import com.fenlavia.moyan.kt.getMsg
import com.fenlavia.moyan.kt.showCenterToast
import com.fenlavia.moyan.net.ResponseParser
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class SignViewModel : BaseViewModel() {


    /**
     * success receives the parsed response, which may be null. On failure, any message from getMsg
     * is shown as a toast before error runs.
     */
    fun beginSign(prizeTypeId: Int, success: (data: Any?) -> Unit, error: () -> Unit) {

        handleData(
            false, {
                success(
                    RxHttp.postJson("api/app/signed/log/add")
                        .add("prizeId", prizeTypeId)
                        .toParser(object : ResponseParser<Any>() {})
                        .await()
                )
            }, {
                getMsg(it)?.let { showCenterToast(it) }
                error()
            }
        )

    }

}
