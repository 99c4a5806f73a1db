/*
 * Loads the VIP level list, the privileges of one level and the user's own VIP info, and posts
 * each parsed reply to its LiveData. Each load is a GET inside handleData. It retries at most
 * twice, 1000 ms apart, and only on a ConnectException.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.base.PayViewModel
import com.fenlavia.moyan.bean.vip.MyVipPrivilegeInfo
import com.fenlavia.moyan.net.NetUrl
import com.fenlavia.moyan.net.ResponseParser
import rxhttp.retry
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp
import java.net.ConnectException

/**
 * 贵族: the VIP levels, the privileges and prices of a level, and the own VIP; buying goes through PayViewModel.
 */
class VipViewModel : PayViewModel() {

    val vipTypeData by lazy(VipTypeDataSupplier)

    val vipPrivilegeData by lazy(VipPrivilegeDataSupplier)

    val myVipPrivilegeData by lazy(MyVipPrivilegeDataSupplier)

    fun loadVipTypeV2() {
        handleData {
            vipTypeData.postValue(
                RxHttp.get(NetUrl.URL_VIP_TYPE_V2).toParser(VipTypeV2Parser())
                    .retry(2, 1000) { it is ConnectException }.await()
            )
        }
    }

    /**
     * The level is sent as the code query parameter.
     */
    fun loadVipPrivilegeV2(vipLevelCode: String) {
        handleData {
            vipPrivilegeData.postValue(
                RxHttp.get(NetUrl.URL_VIP_PRIVILEGE_V2).add("code", vipLevelCode).toParser(VipPrivilegeV2Parser())
                    .retry(2, 1000) { it is ConnectException }.await()
            )
        }
    }

    fun loadMyVipPrivilegeV2() {
        handleData {
            // The anonymous ResponseParser subclass keeps MyVipPrivilegeInfo as its type argument
            // for parsing.
            myVipPrivilegeData.postValue(
                RxHttp.get(NetUrl.URL_MY_VIP_PRIVILEGE_V2)
                    .toParser(object : ResponseParser<MyVipPrivilegeInfo>() {})
                    .retry(2, 1000) { it is ConnectException }.await()
            )
        }
    }
}
