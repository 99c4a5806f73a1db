/*
 * Sends the amount as a JSON POST through RxHttp inside handleData, then posts the value returned
 * by the ResponseParser to withdrawCashData, where observers pick up the result of the withdrawal.
 */
package com.fenlavia.moyan.ui.viewmodel

import androidx.lifecycle.MutableLiveData

import com.fenlavia.moyan.base.BaseViewModel
import com.fenlavia.moyan.net.ResponseParser

import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class WithDrawViewModel : BaseViewModel() {

    val withdrawCashData by lazy { MutableLiveData<Any>() }

    /**
     * 提现
     */
    fun withdrawCash(amount: Double) {
        handleData {
            val data: Any = RxHttp.postJson("api/app/personal/generic/1_5/withdrawal")
                .add("amount", amount)
                .toParser(object : ResponseParser<Any>() {})
                .await()
            withdrawCashData.postValue(data)
        }
    }
}
