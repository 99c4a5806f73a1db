/*
 * Fetches three lists of IndexRecommendInfo from the same "index/searchIndex" endpoint, each
 * picked by a different searchType, and publishes each into its own LiveData. Every loader hands
 * its request block and page number to the inherited handleRefreshData, awaits the parsed response
 * inside that block, and posts the list.
 */
package com.fenlavia.moyan.ui.viewmodel

import androidx.lifecycle.MutableLiveData

import com.fenlavia.moyan.bean.index.IndexRecommendInfo
import com.fenlavia.moyan.dao.MMKVUtils
import com.fenlavia.moyan.net.ResponseParser

import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class RecommendViewModel : AccostViewModel() {

    /**
     * Each LiveData is created on first access and is fed only by its matching loader; postValue
     * lets the awaited result be delivered from a non-main thread.
     */
    val recommendData: MutableLiveData<List<IndexRecommendInfo>> by lazy {
        MutableLiveData<List<IndexRecommendInfo>>()
    }

    val nearData: MutableLiveData<List<IndexRecommendInfo>> by lazy {
        MutableLiveData<List<IndexRecommendInfo>>()
    }

    val sameCityData: MutableLiveData<List<IndexRecommendInfo>> by lazy {
        MutableLiveData<List<IndexRecommendInfo>>()
    }

    /**
     * Recommend search uses searchType 1 and sends only the page, with no location fields.
     */
    fun loadRecommend(page: Int) {
        handleRefreshData({
            recommendData.postValue(
                RxHttp.postJson("index/searchIndex")
                    .add("searchType", 1)
                    .add("page", page)
                    .toParser(object : ResponseParser<List<IndexRecommendInfo>>() {}).await()
            )
        }, page)
    }

    /**
     * Nearby search uses searchType 2 and adds longitude, latitude and adCode, read from MMKVUtils
     * at the moment the request is built.
     */
    fun loadNear(page: Int) {
        handleRefreshData({
            nearData.postValue(
                RxHttp.postJson("index/searchIndex")
                    .add("searchType", 2)
                    .add("page", page)
                    .add("lon", MMKVUtils.longitude)
                    .add("lat", MMKVUtils.latitude)
                    .add("adCode", MMKVUtils.adCode)
                    .toParser(object : ResponseParser<List<IndexRecommendInfo>>() {}).await()
            )
        }, page)
    }

    /**
     * Sends the same fields as loadNear; only searchType 3 sets it apart.
     */
    fun loadSameCity(page: Int) {
        handleRefreshData({
            sameCityData.postValue(
                RxHttp.postJson("index/searchIndex")
                    .add("searchType", 3)
                    .add("page", page)
                    .add("lon", MMKVUtils.longitude)
                    .add("lat", MMKVUtils.latitude)
                    .add("adCode", MMKVUtils.adCode)
                    .toParser(object : ResponseParser<List<IndexRecommendInfo>>() {}).await()
            )
        }, page)
    }
}
