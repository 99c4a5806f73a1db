/*
 * Gathers the main screen's server calls and local state updates, exposing results through lazily
 * created LiveData fields or caller callbacks. Network work runs through handleData, or through
 * handleRefreshData for the paged lists and the mine-page load. selectIndex and
 * calculateMessageNam post values directly without a request. Many methods forward to
 * package-level functions, some through import aliases, so the member of the same name is not
 * called recursively.
 */
package com.fenlavia.moyan.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.fenlavia.moyan.base.PayViewModel
import com.fenlavia.moyan.bean.BasePageResponse
import com.fenlavia.moyan.bean.BatchChatData
import com.fenlavia.moyan.bean.IPLocationInfo
import com.fenlavia.moyan.bean.PromoteBannerInfo
import com.fenlavia.moyan.bean.chat.FollowData
import com.fenlavia.moyan.bean.index.IndexRecommendInfo
import com.fenlavia.moyan.bean.index.MyUserInfo
import com.fenlavia.moyan.bean.live.LiveCondition
import com.fenlavia.moyan.dao.MMKVUtils
import com.fenlavia.moyan.event.SelectIndexData
import com.fenlavia.moyan.net.NetUrl
import com.fenlavia.moyan.net.ResponseParser
import com.tencent.imsdk.v2.V2TIMConversation
import rxhttp.retry
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toResponse
import com.fenlavia.moyan.ui.viewmodel.loadBatchChat as loadBatchChatRequest
import com.fenlavia.moyan.ui.viewmodel.loadIpLocation as loadIpLocationRequest

/**
 * 主页：签到、定位、消息数、活动弹窗、我的页面信息、附近/同城、搭讪
 */
class MainViewModel : PayViewModel() {

    val signedData by lazy(SignedDataFactory)
    val userInfoLiveData by lazy(UserInfoLiveDataFactory)
    val userBasicLiveData by lazy { MutableLiveData<MyUserInfo>() }
    val userInterestLiveData by lazy(UserInterestLiveDataFactory)
    val locationSuccessLiveData by lazy(LocationSuccessLiveDataProvider)
    val messageNumData by lazy(MessageNumDataProvider)
    val dynamicNumLiveData by lazy { createDynamicNumLiveData() }
    val selectIndexData by lazy(SelectIndexDataFactory)
    val enableLoadIMLiveData by lazy { MutableLiveData<Boolean>() }
    val markReadMsgLiveData by lazy { MutableLiveData<Boolean>() }
    val promoteHomeLiveData by lazy { MutableLiveData<MutableList<PromoteBannerInfo>>() }
    val promoteDialogLiveData by lazy { MutableLiveData<MutableList<PromoteBannerInfo>>() }
    val promoteMessageLiveData by lazy { MutableLiveData<MutableList<PromoteBannerInfo>>() }
    val nearData by lazy { MutableLiveData<List<IndexRecommendInfo>>() }
    val sameCityData by lazy { MutableLiveData<List<IndexRecommendInfo>>() }

    /**
     * The sign state is retried up to two more times, 1000 ms apart, when loadSignDataRetryCheck
     * accepts the error.
     */
    fun loadSignData() = handleData(false) {
        signedData.postValue(
            RxHttp.get(NetUrl.URL_LOAD_SIGNED_DATA).toParser(SignResponseParser())
                .retry(2, 1000, ::loadSignDataRetryCheck).await()
        )
    }

    /**
     * 我的页面：资产信息、基本信息、最近访客；结束后通知刷新完成
     */
    fun loadUserInfoAndInterestMe() = handleRefreshData({
        // The three requests run one after another in the same block, each awaited before the next
        // starts. If one still fails after its retries, the later ones in the block are not
        // reached. handleRefreshData is given page 1.
        userInfoLiveData.postValue(
            RxHttp.get(NetUrl.URL_GET_USER_INFO_V2).toParser(UserInfoParser())
                .retry(2, 1000) { isUserInfoAssetConnectException(it) }.await()
        )
        userBasicLiveData.postValue(
            RxHttp.get(NetUrl.URL_USER_BASIC).toParser(MyUserInfoResponseParser())
                .retry(2, 1000, ::loadUserInfoInterestMeCheck).await()
        )
        // Only the first 10 recent viewers are requested, using the same retry check as the
        // basic-info request.
        userInterestLiveData.postValue(
            RxHttp.get(NetUrl.URL_MINE_VIEWERS).add("page", 1).add("size", 10)
                .toResponse<BasePageResponse<FollowData>>()
                .retry(2, 1000, ::loadUserInfoInterestMeCheck).await()
        )
    }, 1)

    fun loadVideoDatingCondition(callback: (LiveCondition) -> Unit) = handleData(false) {
        com.fenlavia.moyan.ui.viewmodel.loadVideoDatingCondition(callback)
    }

    /**
     * delayMills is handed to loadPromoteActiveListItems along with the two type codes.
     * loadConversationBanner calls this with 3 and 2 and no delay.
     */
    fun loadPromoteActiveList(pageType: Int, floatBoxType: Int, delayMills: Long = 0L) = handleData(false) {
        loadPromoteActiveListItems(pageType, floatBoxType, delayMills)
    }

    /**
     * 消息页顶部 banner
     */
    fun loadConversationBanner() = loadPromoteActiveList(3, 2)

    fun recordPromote(userPromoteActiveTypeId: Int, status: Boolean) = handleData(false) {
        recordPromoteRequest(userPromoteActiveTypeId, status)
    }

    /**
     * loadIpLocationRequest is the import alias of the package-level loadIpLocation, so this
     * member does not call itself. callBack accepts a null IPLocationInfo.
     */
    fun loadIpLocation(callBack: (IPLocationInfo?) -> Unit) = handleData(false) { loadIpLocationRequest(callBack) }

    fun loadBatchChat(callBack: (List<BatchChatData>) -> Unit) = handleData(false) { loadBatchChatRequest(callBack) }

    fun handleOfflinePushPresent() = handleData(false) { offlinePushPresent(this) }

    /**
     * position defaults to 0 and is handed unchanged to the package-level heartBeatRequest.
     */
    fun heartBeatRequest(position: Int = 0) = handleData(false) {
        com.fenlavia.moyan.ui.viewmodel.heartBeatRequest(position)
    }

    fun hangUpVideo() = handleData(false) { com.fenlavia.moyan.ui.viewmodel.hangUpVideo() }

    fun hangUpVoice() = handleData(false) { com.fenlavia.moyan.ui.viewmodel.hangUpVoice() }

    /**
     * Posts straight to selectIndexData without any request. postValue lets this be called from
     * any thread.
     */
    fun selectIndex(data: SelectIndexData) = selectIndexData.postValue(data)

    /**
     * 未读消息总数
     */
    fun calculateMessageNam(conversationList: List<V2TIMConversation>) =
        messageNumData.postValue(conversationList.sumOf { it.unreadCount })

    /**
     * The near and same-city lists share loadIndex; only searchType and the target LiveData
     * differ.
     */
    fun loadNear(page: Int) = loadIndex(2, page, nearData)

    fun loadSameCity(page: Int) = loadIndex(3, page, sameCityData)

    /**
     * 首页列表：searchType 2 附近，3 同城，带当前定位
     */
    private fun loadIndex(searchType: Int, page: Int, liveData: MutableLiveData<List<IndexRecommendInfo>>) =
        handleRefreshData({
            // Longitude, latitude and adCode are read from MMKVUtils when the request is built, so
            // the location stored at that moment is sent. No page size is added, and the page also
            // goes to handleRefreshData.
            liveData.postValue(
                RxHttp.postJson(NetUrl.INDEX_RECOMMEND)
                    .add("searchType", searchType)
                    .add("page", page)
                    .add("lon", MMKVUtils.longitude)
                    .add("lat", MMKVUtils.latitude)
                    .add("adCode", MMKVUtils.adCode)
                    .toParser(object : ResponseParser<List<IndexRecommendInfo>>() {}).await()
            )
        }, page)
}
