/*
 * Loads gold-coin recharge data with a GET request and posts the parsed RechargeInfo to
 * rechargeData, which observers read.
 */
package com.fenlavia.moyan.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.fenlavia.moyan.base.PayViewModel
import com.fenlavia.moyan.bean.charge.RechargeInfo
import com.fenlavia.moyan.net.ResponseParser
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class RechargeViewModel : PayViewModel() {

    val rechargeData: MutableLiveData<RechargeInfo> by lazy {
        MutableLiveData<RechargeInfo>()
    }

    //充值信息
    fun getRechargeData() {
        // Called without the false flag that RankViewModel passes; postValue runs only once await
        // returns a parsed result.
        handleData {
            rechargeData.postValue(
                RxHttp.get("api/app/v2/goods/goldCoin/getGoldCoinData")
                    .toParser(object : ResponseParser<RechargeInfo>() {})
                    .await()
            )
        }
    }

}
