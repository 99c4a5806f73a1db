/*
 * Family requests in one view model. Each public method wraps a request in handleData, or in
 * handleRefreshData with the page for paged lists. It then posts the parsed result to its own
 * lazily built LiveData or hands it to a callback. Most requests go through RxHttp with a response
 * parser and retry up to twice, a second apart, when a connection test or a named error check
 * accepts the failure. Error lambdas are passed, usually wrapped, as handleData's third argument.
 * Several methods delegate to package-level functions that share names with members here.
 */
package com.fenlavia.moyan.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.fenlavia.moyan.base.UploadViewModel
import com.fenlavia.moyan.bean.BasePageResponse
import com.fenlavia.moyan.bean.chat.msg.MsgDefineInfo
import com.fenlavia.moyan.bean.family.FamilyApplyConfigInfo
import com.fenlavia.moyan.bean.family.FamilyAuthorityInfo
import com.fenlavia.moyan.bean.family.FamilyDetailInfo
import com.fenlavia.moyan.bean.family.FamilyInfo
import com.fenlavia.moyan.bean.family.FamilyJoinConfigInfo
import com.fenlavia.moyan.bean.family.FamilyMemberInfo
import com.fenlavia.moyan.bean.share.ShareCommonInfo
import com.fenlavia.moyan.bean.voiceroom.CreateBackgroundInfo
import com.fenlavia.moyan.bean.voiceroom.CreateVoiceChatRoomInfo
import com.fenlavia.moyan.bean.voiceroom.VoiceRoomCreateCondition
import com.fenlavia.moyan.dao.MMKVUtils
import com.fenlavia.moyan.net.NetUrl
import com.fenlavia.moyan.net.ResponseParser
import rxhttp.retry
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp
import java.net.ConnectException
import com.fenlavia.moyan.ui.viewmodel.loadFamilyList as loadFamilyListRequest
import com.fenlavia.moyan.ui.viewmodel.loadRecommendFamily as loadRecommendFamilyRequest

/**
 * 家族：家族大厅、排行、详情、申请与审批、成员与职位、退出记录、分享、家族语聊房
 */
open class FamilyModel : UploadViewModel() {

    /** 家族身份，role 为后台的取值 */
    enum class FamilyRole(val role: Int) {
        /**
         * role is sent as a raw Int; for example, ELDER sends 10.
         */
        NON_MEMBER(0), PATRIARCH(1), VICE_PATRIARCH(5), ELDER(10), MEMBER(20)
    }

    val familyCityLiveData by lazy(FamilyCityLiveDataFactory)
    val familyWeekLiveData by lazy(FamilyWeekLiveDataFactory)
    val familyTotalLiveData by lazy(FamilyTotalLiveDataFactory)
    val familyDayLiveData by lazy(FamilyDayLiveDataFactory)
    val familyMonthLiveData by lazy(FamilyMonthLiveDataFactory)
    /**
     * A getter, not a stored field: each read returns familyModelMyFamilyData as defined outside
     * this class.
     */
    val myFamilyData get() = familyModelMyFamilyData
    val myFamilyAuthorityData by lazy { MutableLiveData<MutableList<FamilyAuthorityInfo>>() }
    val familyDetailData by lazy(FamilyDetailDataFactory)
    val familyShareData by lazy(FamilyShareDataFactory)
    val addFamilyApplyData by lazy(AddFamilyApplyData)
    val createFamilyCheckData by lazy(CreateFamilyCheckData)
    val createFamilyData by lazy(CreateFamilyData)
    val dismissFamilyData by lazy(DismissFamilyDataFactory)
    val quitFamilyData by lazy(QuitFamilyDataFactory)
    val updateFamilyInfoData by lazy { MutableLiveData<Any>() }
    val updateTouristModeData by lazy { MutableLiveData<Any>() }
    val familyApplyListData by lazy(FamilyApplyListDataFactory)
    val familyApplyCountData by lazy(FamilyApplyCountLiveDataFactory)
    val updateApplyStatusData by lazy(applyStatusDataFactory)
    val familyExitListData by lazy(FamilyExitListDataFactory)
    val familyMemberListData by lazy(FamilyMemberListDataFactory)
    val setRoleData by lazy(FamilySetRoleDataFactory)
    val updateMuteData by lazy { MutableLiveData<Any>() }
    val kickOutFamilyData by lazy(KickOutFamilyData)
    val batchKickOutFamilyData by lazy(BatchKickOutFamilyData)
    val familyJoinConfigData by lazy(FamilyJoinConfigDataFactory)
    val updateJoinConfigData by lazy(joinConfigDataFactory)
    val familyApplyConfigData by lazy(FamilyApplyConfigDataFactory)
    val updateApplyConfigData by lazy(applyConfigDataFactory)
    val sendMsgLiveData by lazy { MutableLiveData<List<MsgDefineInfo>>() }

    /** 我加入的家族 */
    fun loadMyFamilyList() = handleData(false) {
        // My families are retried only on ConnectException.
        myFamilyData.postValue(
            RxHttp.get(NetUrl.URL_GET_MY_FAMILY_LIST).toParser(object : ResponseParser<List<FamilyInfo>>() {})
                .retry(2, 1000) { it is ConnectException }.await()
        )
    }

    /** 家族排行：type 1 同城，2 周榜，3 总榜，4 日榜，5 月榜 */
    fun loadFamilyList(type: Int, page: Int = 1) = handleRefreshData({
        // loadFamilyListRequest is the import alias of the package-level loadFamilyList, so the
        // name does not clash with this member. type goes both into the query and as its own
        // argument, and adCode from MMKVUtils is always sent.
        loadFamilyListRequest(
            hashMapOf("type" to type, "page" to page, "size" to 20, "adCode" to MMKVUtils.adCode), type
        )
    }, page, false)

    /**
     * Delegates to the aliased package-level loadRecommendFamily; callBack may receive null.
     */
    fun loadRecommendFamily(callBack: (FamilyInfo?) -> Unit) = handleData(false) { loadRecommendFamilyRequest(callBack) }

    /** 申请加入家族；由邀请进入时带上邀请人与分享信息 */
    fun addFamilyApply(familyId: Int, inviteUserId: Int = 0, shareTime: Long = 0, shareId: Int = 0) = handleData {
        // inviteUserId, shareTime and shareId are always sent, as zeros when not invited. Retries
        // depend on AddFamilyApplyErrorCheck.
        addFamilyApplyData.postValue(
            RxHttp.postJson(NetUrl.URL_POST_FAMILY_ADD_APPLY).add("familyId", familyId).add("inviteUserId", inviteUserId)
                .add("shareTime", shareTime).add("shareId", shareId)
                .toParser(AddFamilyApplyResponseParser()).retry(2, 1000, AddFamilyApplyErrorCheck).await()
        )
    }

    /** 创建家族前的条件检查，未满足时 error 收到 1060~1062 */
    fun createFamilyCheck(error: (Throwable) -> Unit) = handleData(true, {
        // The caller's error lambda is reached through CreateFamilyCheckErrorHandler, used as
        // handleData's third argument.
        createFamilyCheckData.postValue(
            RxHttp.get(NetUrl.URL_FAMILY_CREATE_CHECK).toParser(CreateFamilyCheckResponse())
                .retry(2, 1000, CreateFamilyCheckErrorCheck).await()
        )
    }, CreateFamilyCheckErrorHandler(error))

    /** 创建家族：avatar（文件 id）、name、notice 与定位 */
    fun createFamily(params: Map<String, Any?>, error: (Throwable) -> Unit) = handleData(true, {
        // params is added as JSON unchanged, so its keys must match the server fields listed
        // above.
        createFamilyData.postValue(
            RxHttp.postJson(NetUrl.URL_POST_CREATE_FAMILY).addAll(params).toParser(CreateFamilyResponse())
                .retry(2, 1000, CreateFamilyErrorCheck).await()
        )
    }, CreateFamilyErrorHandler(error))

    fun dismissFamily(familyId: Int) = handleData {
        // Not retried, unlike quitFamily below.
        dismissFamilyData.postValue(
            RxHttp.postJson(NetUrl.URL_POST_FAMILY_DISMISS).add("familyId", familyId)
                .toParser(DismissFamilyResponseParser()).await()
        )
    }

    fun quitFamily(familyId: Int) = handleData {
        // Retried only on ConnectException.
        quitFamilyData.postValue(
            RxHttp.postJson(NetUrl.URL_POST_FAMILY_QUIT).add("familyId", familyId)
                .toParser(QuitFamilyResponseParser()).retry(2, 1000) { it is ConnectException }.await()
        )
    }

    /** 家族分享文案；isH5 时结果发到 familyShareData，否则交给 callBack */
    fun getFamilyShare(
        familyId: Int, type: Int, isH5: Boolean = true,
        callBack: (List<ShareCommonInfo>) -> Unit = FamilyShareEmptyCallback
    ) = handleData { requestFamilyShare(familyId, type, isH5, this@FamilyModel, callBack) }

    /**
     * The response is a list of MsgDefineInfo posted to sendMsgLiveData; it is not retried.
     */
    fun sendMsg(params: Map<String, Any?>) = handleData(false) {
        sendMsgLiveData.postValue(
            RxHttp.postJson(NetUrl.URL_SEND_MSG).addAll(params)
                .toParser(object : ResponseParser<List<MsgDefineInfo>>() {}).await()
        )
    }

    /**
     * Same package-level recordPromoteRequest as ChatDetailViewModel.recordPromote.
     */
    fun recordPromote(userPromoteActiveTypeId: Int, status: Boolean) =
        handleData(false) { recordPromoteRequest(userPromoteActiveTypeId, status) }

    /** familyId 为家族 id 或靓号 */
    fun getFamilyDetail(familyId: String, error: (Throwable) -> Unit = {}) = handleData(true, {
        // familyId is a String so either form can be sent. The error lambda goes to handleData
        // directly, not wrapped.
        familyDetailData.postValue(
            RxHttp.get(NetUrl.URL_GET_FAMILY_DETAIL).add("familyId", familyId)
                .toParser(object : ResponseParser<FamilyDetailInfo>() {})
                .retry(2, 1000) { it is ConnectException }.await()
        )
    }, error)

    /** 当前用户在家族中可用的管理项：type 1 家族详情，2 成员管理，3 聊天里的成员 */
    fun getMyFamilyManageAuthority(params: HashMap<String, Any>) = handleData {
        // The delivered list is copied into a MutableList before posting.
        fetchFamilyManageAuthority({ myFamilyAuthorityData.postValue(it.toMutableList()) }, params)
    }

    fun updateFamilyInfo(params: Map<String, Any?>) = handleData {
        // updateFamilyInfo, updateTouristMode, setRole and updateMute all parse with
        // FamilyInfoResponseParser and are not retried.
        updateFamilyInfoData.postValue(
            RxHttp.postJson(NetUrl.URL_POST_FAMILY_UPDATE_INFO).addAll(params).toParser(FamilyInfoResponseParser()).await()
        )
    }

    /**
     * touristMode is sent as a Boolean under the same key.
     */
    fun updateTouristMode(familyId: Int, touristMode: Boolean) = handleData {
        updateTouristModeData.postValue(
            RxHttp.postJson(NetUrl.URL_POST_FAMILY_UPDATE_TOURIST_MODE).add("familyId", familyId)
                .add("touristMode", touristMode).toParser(FamilyInfoResponseParser()).await()
        )
    }

    /**
     * Pages hold 20 items; the page number goes to handleRefreshData as well as the query.
     */
    fun loadFamilyApplyList(familyId: Int, page: Int) = handleRefreshData({
        familyApplyListData.postValue(
            RxHttp.get(NetUrl.URL_GET_FAMILY_APPLY_LIST).add("familyId", familyId).add("page", page).add("size", 20)
                .toParser(LoadFamilyApplyListResponseParser()).retry(2, 1000, ::loadFamilyApplyListErrorFilter).await()
        )
    }, page)

    /** 待处理申请数 */
    fun loadFamilyApplyCount(familyId: Int) = handleData(false) {
        // The apply list, count, exit list and kick-out each use a function reference such as
        // ::loadFamilyApplyCountErrorFilter as the retry test.
        familyApplyCountData.postValue(
            RxHttp.get(NetUrl.URL_FAMILY_APPLY_COUNT).add("familyId", familyId)
                .toParser(LoadFamilyApplyCountResponseParser()).retry(2, 1000, ::loadFamilyApplyCountErrorFilter).await()
        )
    }

    /** 审批一条申请：status 1 同意，2 拒绝 */
    fun updateApplyStatus(applyId: Int, status: Int, error: (Throwable) -> Unit = UpdateApplyStatusIgnoreError) =
        handleData(true, {
            // The caller's error lambda is wrapped in UpdateApplyStatusErrorHandler and defaults
            // to UpdateApplyStatusIgnoreError.
            updateApplyStatusData.postValue(
                RxHttp.postJson(NetUrl.URL_POST_FAMILY_UPDATE_APPLY_STATUS).add("applyId", applyId).add("status", status)
                    .toParser(UpdateApplyStatusResponseParser()).retry(2, 1000, updateApplyStatusRetryPredicate).await()
            )
        }, UpdateApplyStatusErrorHandler(error))

    /** 批量审批：applyIdArr 为逗号分隔的申请 id */
    fun updateApplyStatusBatch(
        applyIdArr: String, status: Int,
        error: (Throwable) -> Unit = UpdateApplyStatusBatchIgnoreError, success: (Any) -> Unit = applyStatusBatchSuccess
    ) = handleData(true, { updateApplyStatusBatchRequest(applyIdArr, status, success) }, applyStatusBatchError(error))

    fun loadFamilyExitList(familyId: Int, page: Int) = handleRefreshData({
        // Same paging as the apply list: 20 per page, with the page also passed to
        // handleRefreshData.
        familyExitListData.postValue(
            RxHttp.get(NetUrl.URL_GET_FAMILY_EXIT_LIST).add("familyId", familyId).add("page", page).add("size", 20)
                .toParser(LoadFamilyExitListResponseParser()).retry(2, 1000, ::loadFamilyExitListErrorFilter).await()
        )
    }, page)

    /** 家族成员；anchor 时只列主播 */
    fun loadFamilyMemberList(familyId: Int, page: Int, anchor: Boolean = false) = handleRefreshData({
        // anchor is always sent and defaults to false, so the full member list is the default.
        familyMemberListData.postValue(
            RxHttp.get(NetUrl.URL_GET_FAMILY_MEMBER_LIST).add("familyId", familyId).add("anchor", anchor)
                .add("page", page).add("size", 20)
                .toParser(object : ResponseParser<BasePageResponse<FamilyMemberInfo>>() {})
                .retry(2, 1000) { it is ConnectException }.await()
        )
    }, page)

    /** 成员在家族中的信息（身份、禁言） */
    fun getFamilyInfo(familyId: Int, userId: String, callBack: (FamilyMemberInfo) -> Unit) =
        handleData(false) { fetchFamilyMemberInfo(familyId, userId, callBack) }

    /** 设置职位，role 见 FamilyRole */
    fun setRole(familyId: Int, userId: Int, role: Int) = handleData {
        // role is the FamilyRole.role value; for example, 5 for vice patriarch.
        setRoleData.postValue(
            RxHttp.postJson(NetUrl.URL_POST_FAMILY_SET_ROLE).add("familyId", familyId).add("userId", userId)
                .add("role", role).toParser(FamilyInfoResponseParser()).await()
        )
    }

    fun updateMute(familyId: Int, userId: Int, isMute: Boolean) = handleData {
        // The Boolean is sent under the key mute.
        updateMuteData.postValue(
            RxHttp.postJson(NetUrl.URL_POST_FAMILY_UPDATE_MUTE).add("familyId", familyId).add("userId", userId)
                .add("mute", isMute).toParser(FamilyInfoResponseParser()).await()
        )
    }

    fun kickOutFamily(familyId: Int, userId: Int) = handleData {
        // Single kick-out; batchKickOutFamily below posts to its own LiveData.
        kickOutFamilyData.postValue(
            RxHttp.postJson(NetUrl.URL_POST_FAMILY_KICK_OUT).add("familyId", familyId).add("userId", userId)
                .toParser(KickOutFamilyResponseParser()).retry(2, 1000, ::kickOutFamilyErrorFilter).await()
        )
    }

    /** userIds 为逗号分隔的成员 id */
    fun batchKickOutFamily(familyId: Int, userIds: String) = handleData {
        // userIds goes as one comma-separated string, for example "12,34", not as a list.
        batchKickOutFamilyData.postValue(
            RxHttp.postJson(NetUrl.URL_POST_FAMILY_BATCH_KICK_OUT).add("familyId", familyId).add("userIds", userIds)
                .toParser(BatchKickOutFamilyResponse()).retry(2, 1000, BatchKickOutFamilyErrorCheck).await()
        )
    }

    fun getFamilyJoinConfig(familyId: Int) = handleData {
        // Join and apply configs each have a getter that posts a parsed info object and an updater
        // that posts its parser's result to its own LiveData.
        familyJoinConfigData.postValue(
            RxHttp.get(NetUrl.URL_GET_FAMILY_JOIN_CONFIG).add("familyId", familyId)
                .toParser(object : ResponseParser<FamilyJoinConfigInfo>() {})
                .retry(2, 1000) { joinConfigConnectError(it) }.await()
        )
    }

    fun updateFamilyJoinConfig(params: Map<String, Any?>) = handleData {
        // params go as JSON unchanged, as in updateFamilyInfo.
        updateJoinConfigData.postValue(
            RxHttp.postJson(NetUrl.URL_POST_FAMILY_UPDATE_JOIN_CONFIG).addAll(params)
                .toParser(JoinConfigResponseParser()).await()
        )
    }

    fun getFamilyApplyConfig(familyId: Int) = handleData {
        familyApplyConfigData.postValue(
            RxHttp.get(NetUrl.URL_GET_FAMILY_APPLY_CONFIG).add("familyId", familyId)
                .toParser(object : ResponseParser<FamilyApplyConfigInfo>() {})
                .retry(2, 1000) { applyConfigConnectError(it) }.await()
        )
    }

    /**
     * Only freeJoin can be changed through this call.
     */
    fun updateFamilyApplyConfig(familyId: Int, freeJoin: Boolean) = handleData {
        updateApplyConfigData.postValue(
            RxHttp.postJson(NetUrl.URL_POST_FAMILY_UPDATE_APPLY_CONFIG).add("familyId", familyId)
                .add("freeJoin", freeJoin).toParser(ApplyConfigResponseParser()).await()
        )
    }

    /** 家族签到 */
    fun familySign(familyId: Int, callback: (Any?) -> Unit = FamilySignCallback) =
        handleData(false, { familySignRequest(familyId, callback) }, FamilySignErrorHandler)

    /** 家族语聊房的开启条件 */
    fun getCreateCondition(callBack: (VoiceRoomCreateCondition) -> Unit) = handleData { fetchCreateCondition(callBack) }

    /**
     * The background list goes straight to callBack, with no LiveData.
     */
    fun getRoomBackgroundList(callBack: (List<CreateBackgroundInfo>) -> Unit) =
        handleData(false) { requestRoomBackgroundList(callBack) }

    /**
     * The body's call is fully qualified because, unqualified, its six arguments would resolve to
     * this member itself.
     */
    fun createVoiceRoom(
        familyId: Int, avatar: String?, name: String, background: String, notification: String,
        callback: (CreateVoiceChatRoomInfo) -> Unit
    ) = handleData { com.fenlavia.moyan.ui.viewmodel.createVoiceRoom(familyId, avatar, name, background, notification, callback) }

    /** 修改语聊房，null 的项不修改 */
    fun editVoiceRoom(
        id: Int, status: Int?, avatar: String?, name: String?, background: String?, notification: String?,
        callback: () -> Unit
    ) = handleData {
        // Qualified to name the package-level editVoiceRoom. The nullable fields pass through as
        // given, with null in the third slot. callback runs only after that call returns without
        // throwing.
        com.fenlavia.moyan.ui.viewmodel.editVoiceRoom(id, status, null, avatar, name, background, notification)
        callback()
    }
}
