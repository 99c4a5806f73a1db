/*
 * Loads the user's balance and submits withdrawal requests in a lifecycle-bound coroutine scope,
 * posting parsed results to LiveData and sending failures to the base view model's shared error
 * event.
 */
package com.fenlavia.moyan.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.rxLifeScope
import com.fenlavia.moyan.base.BaseViewModel
import com.fenlavia.moyan.bean.gift.BalanceData
import com.fenlavia.moyan.net.ResponseParser
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class WithViewModel : BaseViewModel() {

    val queryBalanceLiveData by lazy { MutableLiveData<BalanceData>() }
    /**
     * Holds the withdrawal response, parsed as untyped Any.
     */
    val withdrawCashData by lazy { MutableLiveData<Any>() }

    fun queryBalance() {
        rxLifeScope.launch({
            val data = RxHttp.get("personal/generic/queryBalance")
                .toParser(object : ResponseParser<BalanceData>() {})
                .await()
            queryBalanceLiveData.postValue(data)
        }, {
            // Balance failures only reach the error event, since this call shows no dialog.
            defUI.handErrorEvent.postValue(it)
        })
    }

    fun withdrawCash(id: Int) {
        rxLifeScope.launch({
            val data = RxHttp.postJson("personal/generic/withdrawal")
                .add("id", id)
                .toParser(object : ResponseParser<Any>() {})
                .await()
            withdrawCashData.postValue(data)
        }, {
            defUI.dismissDialog.call()
            defUI.handErrorEvent.postValue(it)
        }, {
            // Shows the loading dialog before the request starts, and the last lambda dismisses it
            // when the request ends.
            defUI.showDialog.call()
        }, {
            defUI.dismissDialog.call()
        })
    }

}
