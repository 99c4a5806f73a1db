package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.base.BaseViewModel
import com.fenlavia.moyan.net.NetUrl
import java.net.ConnectException
import rxhttp.retry
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

/**
 * 动态：列表与未读数
 */
open class DynamicViewModel : BaseViewModel() {

    val dynamicData by lazy(DynamicDataFactory)

    val countUnReadLiveData by lazy(CountUnReadLiveDataFactory)

    /**
     * type 0 推荐，1 最新，2 关注，其他为 userId 的动态(自己或他人)
     */
    fun loadDynamicList(type: Int, page: Int, userId: Int) = handleRefreshData({
        if (type > 2) return@handleRefreshData loadUserDynamic(userId, page)
        val url = arrayOf(NetUrl.GET_DYNAMIC_HOTTEST, NetUrl.GET_DYNAMIC_LATEST, NetUrl.GET_DYNAMIC_FOLLOWING)[type]
        dynamicData.postValue(
            RxHttp.get(url).add("page", page).add("size", 20)
                .toParser(DynamicLatestResponseParser()).retry(2, 1000) { it is ConnectException }.await() ?: listOf()
        )
    }, page)

    fun loadUnReadPost() = handleData(false) {
        countUnReadLiveData.postValue(
            RxHttp.get(NetUrl.URL_DYNAMIC_COUNT_UNREAD).toParser(UnReadPostResponseParser())
                .retry(2, 1000) { unReadPostConnectCheck(it) }.await()
        )
    }
}
