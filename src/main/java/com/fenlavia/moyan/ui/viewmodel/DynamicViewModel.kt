/*
 * Feed requests that post to four LiveData. Each list load goes through handleRefreshData with its
 * page. The requests built here retry up to twice, a second apart, when their test accepts the
 * error.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.net.NetUrl
import java.net.ConnectException
import rxhttp.retry
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

/**
 * 动态：列表、动态消息、未读数和爱情故事横幅；点赞、删除、关注、搭讪见 DynamicDetailViewModel
 */
open class DynamicViewModel : DynamicDetailViewModel() {

    val dynamicData by lazy(DynamicDataFactory)

    val countUnReadLiveData by lazy(CountUnReadLiveDataFactory)

    val dynamicNoticeData by lazy(DynamicNoticeDataFactory)

    val loveStoryBannerData by lazy(LoveStoryBannerLiveDataFactory)

    /**
     * type 0 推荐，1 最新，2 关注，其他为 userId 的动态(自己或他人)
     */
    fun loadDynamicList(type: Int, page: Int, userId: Int) = handleRefreshData({
        // A type above 2 skips dynamicData here and returns loadUserDynamic's result to
        // handleRefreshData.
        if (type > 2) return@handleRefreshData loadUserDynamic(userId, page)
        // type must be 0 to 2 here; for example, 1 selects GET_DYNAMIC_LATEST.
        val url = arrayOf(NetUrl.GET_DYNAMIC_HOTTEST, NetUrl.GET_DYNAMIC_LATEST, NetUrl.GET_DYNAMIC_FOLLOWING)[type]
        // A null parse result is posted as an empty list, so observers never get null from this
        // call.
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

    /**
     * Same null-to-empty rule for each notice page of 20.
     */
    fun loadDynamicNotice(page: Int) = handleRefreshData({
        dynamicNoticeData.postValue(
            RxHttp.get(NetUrl.URL_GET_DYNAMIC_NOTICE).add("page", page).add("size", 20)
                .toParser(DynamicNoticeResponseParser()).retry(2, 1000) { dynamicNoticeConnectCheck(it) }.await() ?: listOf()
        )
    }, page)

    fun loadLoveStoryBanner() = handleData(false) {
        loveStoryBannerData.postValue(
            RxHttp.get(NetUrl.URL_DISPLAY_LOVE_STORIES).toParser(LoveStoryBannerResponseParser())
                .retry(2, 1000) { loveStoryBannerConnectCheck(it) }.await()
        )
    }
}
