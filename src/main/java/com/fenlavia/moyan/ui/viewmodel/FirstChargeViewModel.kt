/*
 * Fetches the first-recharge box list with a GET request and publishes it to a LiveData once the
 * suspended call returns.
 */
package com.fenlavia.moyan.ui.viewmodel

import androidx.lifecycle.MutableLiveData

import com.fenlavia.moyan.base.BaseViewModel
import com.fenlavia.moyan.bean.TreasureBoxInfo

import java.net.ConnectException

import rxhttp.retry
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toResponse

class FirstChargeViewModel : BaseViewModel() {

    /**
     * 首充数据
     */
    val firstChargeLiveData: MutableLiveData<List<TreasureBoxInfo>> by lazy { MutableLiveData<List<TreasureBoxInfo>>() }

    /**
     * 获取首充数据
     */
    fun getFirstChargeData() {
        handleData(false) {
            // await suspends until the response is parsed into a list of TreasureBoxInfo. A
            // ConnectException triggers up to two more tries, one second apart. Other errors are
            // not retried here.
            firstChargeLiveData.postValue(
                RxHttp.get("api/app/v2/goods/first/recharge/getFirstRechargeData")
                    .toResponse<List<TreasureBoxInfo>>()
                    .retry(2, 1000)
                    { it is ConnectException }
                    .await()
            )
        }
    }

}
