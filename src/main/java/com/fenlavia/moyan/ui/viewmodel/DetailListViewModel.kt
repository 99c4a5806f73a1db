/*
 * Fetches paged diamond, exchange and gold-coin detail lists from server endpoints and publishes
 * each page to its own LiveData. Each load method builds a GET request with the page number and a
 * fixed size of 10, and parses the reply as a BasePageResponse of the matching item type. It
 * retries on connection failures and posts the result. The request block and the page are passed
 * together to handleRefreshData from BaseViewModel. Each kind has two endpoints: a
 * personal/generic one that yields history items and a v2/order/trade/detailed one that yields
 * record items.
 */
package com.fenlavia.moyan.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.fenlavia.moyan.base.BaseViewModel
import com.fenlavia.moyan.bean.BasePageResponse
import com.fenlavia.moyan.bean.ExchangeHistoryInfo
import com.fenlavia.moyan.bean.ExchangeRecordInfo
import com.fenlavia.moyan.bean.RechargeHistoryInfo
import com.fenlavia.moyan.bean.RechargeRecordInfo
import java.net.ConnectException
import rxhttp.retry
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toResponse

/**
 * Every load method writes only to its own LiveData field, so a screen must observe the field that
 * matches the loader it calls.
 */
class DetailListViewModel : BaseViewModel() {

    /**
     * 充值历史列表
     */
    val diamondHistoryData: MutableLiveData<BasePageResponse<RechargeHistoryInfo>> by lazy { MutableLiveData<BasePageResponse<RechargeHistoryInfo>>() }

    /**
     * 充值历史列表
     */
    val diamondLiveData: MutableLiveData<BasePageResponse<RechargeRecordInfo>> by lazy { MutableLiveData<BasePageResponse<RechargeRecordInfo>>() }

    /**
     * 兑换记录历史列表
     */
    val exchangeHistoryData: MutableLiveData<BasePageResponse<ExchangeHistoryInfo>> by lazy { MutableLiveData<BasePageResponse<ExchangeHistoryInfo>>() }

    /**
     * 兑换历史列表
     */
    val exchangeLiveData: MutableLiveData<BasePageResponse<ExchangeRecordInfo>> by lazy { MutableLiveData<BasePageResponse<ExchangeRecordInfo>>() }


    /**
     * 充值历史列表
     */
    fun loadDiamondHistoryList(page: Int) {
        // The page number goes both into the query and, as the second argument, to
        // handleRefreshData.
        handleRefreshData({
            // postValue works from any thread, which matters because await suspends inside this
            // lambda; if several values are posted before the main thread runs, observers see only
            // the last one.
            diamondHistoryData.postValue(
                RxHttp.get("api/app/personal/generic/getDiamondsDetailed")
                    .add("page", page)
                    .add("size", 10)
                    .toResponse<BasePageResponse<RechargeHistoryInfo>>()
                    .retry(2, 1000) { it is ConnectException }
                    .await())
        }, page)
    }

    /**
     * 充值历史列表
     */
    fun loadDiamondList(page: Int) {
        // This follows the same flow against the v2 trade endpoint, parses RechargeRecordInfo
        // items and posts them to diamondLiveData.
        handleRefreshData({
            // retry(2, 1000) re-sends at most twice, waiting 1000 ms each time, and only when the
            // failure is a ConnectException; any other error is thrown out of await.
            diamondLiveData.postValue(
                RxHttp.get("api/app/v2/order/trade/detailed/getDiamondsRecords")
                    .add("page", page)
                    .add("size", 10)
                    .toResponse<BasePageResponse<RechargeRecordInfo>>()
                    .retry(2, 1000) { it is ConnectException }
                    .await()
            )
        }, page)
    }

    /**
     * 兑换历史列表
     */
    fun loadExchangeHistoryList(page: Int) {
        // Exchange history uses the personal/generic endpoint with 10 items per page.
        handleRefreshData({
            exchangeHistoryData.postValue(
                RxHttp.get("api/app/personal/generic/getExchangeDetailed")
                    .add("page", page)
                    .add("size", 10)
                    .toResponse<BasePageResponse<ExchangeHistoryInfo>>()
                    .retry(2, 1000) { it is ConnectException }
                    .await())
        }, page)
    }

    /**
     * 兑换历史列表
     */
    fun loadExchangeList(page: Int) {
        // Exchange records come from the money-records endpoint and are posted to
        // exchangeLiveData.
        handleRefreshData({
            exchangeLiveData.postValue(
                RxHttp.get("api/app/v2/order/trade/detailed/getExchangeMoneyRecords")
                    .add("page", page)
                    .add("size", 10)
                    .toResponse<BasePageResponse<ExchangeRecordInfo>>()
                    .retry(2, 1000) { it is ConnectException }
                    .await()
            )
        }, page)
    }

    /**
     * The type is inferred from the lazy initializer as pages of RechargeRecordInfo, the same item
     * type as the diamond records.
     */
    val coinRecordData by lazy { MutableLiveData<BasePageResponse<RechargeRecordInfo>>() }
    /**
     * The inferred type matches diamondHistoryData, so gold-coin history reuses the
     * RechargeHistoryInfo model.
     */
    val coinHistoryData by lazy { MutableLiveData<BasePageResponse<RechargeHistoryInfo>>() }

    /** 金币明细 */
    fun loadCoinRecordList(page: Int) {
        // Gold-coin records come from the v2 trade endpoint, using the same page size and retry
        // rule as the other loaders.
        handleRefreshData({
            coinRecordData.postValue(
                RxHttp.get("api/app/v2/order/trade/detailed/getGoldCoinRecords").add("page", page).add("size", 10)
                    .toResponse<BasePageResponse<RechargeRecordInfo>>().retry(2, 1000) { it is ConnectException }.await()
            )
        }, page)
    }

    /** 金币明细 of the older list */
    fun loadCoinHistoryList(page: Int) {
        // Gold-coin history is read from the personal/generic endpoint and posted to
        // coinHistoryData.
        handleRefreshData({
            coinHistoryData.postValue(
                RxHttp.get("api/app/personal/generic/getGoldCoinDetailed").add("page", page).add("size", 10)
                    .toResponse<BasePageResponse<RechargeHistoryInfo>>().retry(2, 1000) { it is ConnectException }.await()
            )
        }, page)
    }
}
