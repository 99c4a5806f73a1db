/*
 * Wraps the live-room HTTP endpoints for the room list, anchor, audience, link-mic and PK screens
 * in one ViewModel that subclasses can extend. Every public method builds an RxHttp request,
 * awaits the parsed response inside the inherited handleData, and then either hands the result to
 * the caller's lambdas or posts it to one of the lazily created LiveData fields. Where a second
 * lambda is given to handleData, it receives the Throwable of a failed request; most methods
 * forward it to an error callback, and some ignore it. Four page counters keep state between calls
 * of the paged loaders: a refresh sets a counter to 1 and a load-more advances it before the
 * request. Because each counter starts at 1, a load-more issued before any refresh asks for page
 * 2.
 */
package com.fenlavia.moyan.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.fenlavia.moyan.bean.BasePageResponse
import com.fenlavia.moyan.bean.PromoteBannerInfo
import com.fenlavia.moyan.bean.chat.AckGiftCombo
import com.fenlavia.moyan.bean.live.LiveCloseInfo
import com.fenlavia.moyan.bean.live.LiveCondition
import com.fenlavia.moyan.bean.live.LiveIndexData
import com.fenlavia.moyan.bean.live.LiveInfo
import com.fenlavia.moyan.bean.live.LiveMsgInfo
import com.fenlavia.moyan.bean.live.LiveOpenRedPacketData
import com.fenlavia.moyan.bean.live.LiveUserBasic
import com.fenlavia.moyan.bean.live.UserAuthority
import com.fenlavia.moyan.bean.pk.PkContributeData
import com.fenlavia.moyan.bean.pk.PkInviteAnchorData
import com.fenlavia.moyan.bean.pk.PkInviteInfoData
import com.fenlavia.moyan.bean.pk.PkLivingAnchorData
import com.fenlavia.moyan.bean.pk.PkMixtureData
import com.fenlavia.moyan.bean.pk.PkOptionData
import com.fenlavia.moyan.bean.pk.PkResultData
import com.fenlavia.moyan.bean.voiceroom.VoiceChatRoomContribution
import com.fenlavia.moyan.net.NetUrl
import com.fenlavia.moyan.ui.popup.pk.SendPkData
import rxhttp.retry
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toResponse

/**
 * Open so that screens can extend it. It inherits handleData and defUI from
 * PersonalCenterViewModel, and every request below depends on them.
 */
open class LiveModel : PersonalCenterViewModel() {

    /**
     * Maps a room status code to a name, from 0 for LEAVE through 4 for BANNED. No reverse map is
     * defined, so finding the entry for a code means searching values().
     */
    enum class LiveStatus(var status: Int) {
        LEAVE(0),
        LIVE(1),
        AUDIT(2),
        REFUSE(3),
        BANNED(4),
    }

    /**
     * Permission ids. They run 21, then 24 to 36, with no entries for 22 and 23, so an id cannot
     * be computed from an entry's ordinal.
     */
    enum class LiveAuthorityType(var id: Int) {

        LIVE_MSG(21),//直播间聊天权限
        LIVE_SET_ADMIN(24),//直播间设置房管权限
        LIVE_CANCEL_ADMIN(25),//直播间取消房管权限
        LIVE_KICK_OUT(26),//直播间踢人权限
        LIVE_ADD_BLACKLIST(27),//直播间拉黑权限
        LIVE_REMOVE_BLACKLIST(28),//直播间移除黑名单权限
        LIVE_PERSONAL_CENTER(29),//直播间进入个人主页权限
        LIVE_MUTE(30),//直播间禁麦权限
        LIVE_CANCEL_MUTE(31),//直播间取消禁麦权限
        LIVE_REPORT_PERSONAL(32),//直播间举报个人权限
        LIVE_REPORT_ROOM(33),//直播间举报房间权限
        LIVE_AT_PERSON(34),//直播间@别人权限
        LIVE_FOLLOW_USER(35),//直播间关注用户权限
        LIVE_UNFOLLOW_USER(36)//直播间取消关注用户权限
    }

    /**
     * 加载直播间banner
     */
    val liveBannerLiveData: MutableLiveData<List<PromoteBannerInfo>> by lazy { MutableLiveData() }

    //直播间观众连麦
    val liveAudienceConnectLiveData: MutableLiveData<Boolean> by lazy { MutableLiveData() }

    //直播间PK模式
    val livePkModeLiveData: MutableLiveData<PkMixtureData> by lazy { MutableLiveData() }

    //直播间结束连麦
    val liveEndConnectLiveData: MutableLiveData<Boolean> by lazy { MutableLiveData() }

    //直播间连麦人数变化
    val liveConnectNumChangeLiveData: MutableLiveData<Int> by lazy { MutableLiveData() }

    /**
     * 加载直播间热门列表
     */
    var currentLivePage = 1

    /**
     * 加载直播间关注列表
     */
    var currentFollowLivePage = 1

    /**
     * 推广活动浮窗列表
     */
    val promoteLiveData: MutableLiveData<MutableList<PromoteBannerInfo>> by lazy {
        // Created on first access. Unlike liveBannerLiveData, it holds a MutableList, so observers
        // can edit the list they receive.
        MutableLiveData()
    }

    /**
     * 正在PK的主播
     */
    private var currentLivingAnchorPage = 1

    /**
     * PK邀请
     */
    private var currentPkInvitePage = 1

    /**
     * PK贡献榜
     */
    private var currentPkRankPage = 1

    /**
     * Fetches float boxes with pageType 9 and floatBoxType 1 fixed, and posts them to
     * liveBannerLiveData. It matches loadPromoteActiveList with those two values set, except that
     * the result is a read-only list.
     */
    fun loadLiveBanner() {
        handleData(false) {

            // postValue can be called from any thread. If it is called again before the main
            // thread dispatches, only the latest value reaches observers.
            liveBannerLiveData.postValue(
                RxHttp.get("api/app/promote/obtainFloatBox")
                    .add("pageType", 9)
                    .add("floatBoxType", 1)
                    .toResponse<List<PromoteBannerInfo>?>()
                    .retry(2, 1000) {
                        // The predicate returns true for every error, so any failure is retried,
                        // up to 2 more attempts spaced 1000 ms apart, before await throws.
                        true
                    }
                    .await()
            )
        }
    }

    //加载推广活动浮窗
    fun loadPromoteActiveList(pageType: Int, floatBoxType: Int) {
        // Uses the same endpoint as loadLiveBanner, with a caller-chosen pageType and
        // floatBoxType. The response is parsed as nullable, so a null body is posted as null and
        // observers must handle it.
        handleData(false) {
            promoteLiveData.postValue(
                RxHttp.get("api/app/promote/obtainFloatBox")
                    .add("pageType", pageType)
                    .add("floatBoxType", floatBoxType)
                    .toResponse<MutableList<PromoteBannerInfo>?>()
                    .retry(2, 1000) {
                        // Same retry rule as the banner: any error, at most 2 retries, 1000 ms
                        // apart.
                        true
                    }
                    .await()
            )
        }
    }

    //加载热门直播列表，刷新时从第一页开始
    fun loadLiveHotList(
        isRefresh: Boolean, startTime: Long, onRefresh: (List<LiveIndexData>) -> Unit = {},
        onLoadMore: (List<LiveIndexData>) -> Unit = {}, onError: (Throwable) -> Unit = {}
    ) {
        // The snapshot is taken before handleData starts, so the error branch can restore it no
        // matter what the block changed before it failed.
        val previousLivePage = currentLivePage
        // The counter changes before the request is built, so the page number sent is the one that
        // onRefresh or onLoadMore is answering. startTime is sent as rsqTime unchanged on every
        // page.
        handleData(block = {
            currentLivePage = if (isRefresh) {
                1
            } else {
                currentLivePage + 1
            }
            val result =
                RxHttp.get("wangsheng-live/liveRoom/homeLives").add("size", 10)
                    .add("page", currentLivePage).add("rsqTime", startTime)
                    .toResponse<List<LiveIndexData>>().await()
            if (isRefresh) {
                // Refresh and load-more get separate callbacks so the caller can replace or
                // append. With the default empty lambdas, the result is simply dropped.
                onRefresh.invoke(result)
            } else {
                onLoadMore.invoke(result)
            }
        }) {
            // Undoes the advance so a failed load-more can be retried on the same page, for
            // example 3 back to 2. After a failed refresh the counter returns to the page that
            // was shown before, so the next load-more continues from there.
            currentLivePage = previousLivePage
            // Runs after the rollback, so a retry started from onError reads the restored page
            // number.
            onError.invoke(it)
        }
    }

    //加载关注的直播列表，刷新时从第一页开始
    fun loadLiveFollowList(
        isRefresh: Boolean, startTime: Long, onRefresh: (List<LiveIndexData>) -> Unit,
        onLoadMore: (List<LiveIndexData>) -> Unit, onError: (Throwable) -> Unit
    ) {
        // Uses the same snapshot-and-restore scheme as loadLiveHotList but with its own counter,
        // so the hot list and the follow list page independently.
        val previousFollowLivePage = currentFollowLivePage
        // Sends the same size 10 and rsqTime parameters as the hot list, but to searchFocusLives.
        handleData(block = {
            currentFollowLivePage = if (isRefresh) {
                1
            } else {
                currentFollowLivePage + 1
            }
            val result =
                RxHttp.get("wangsheng-live/liveRoom/searchFocusLives").add("size", 10)
                    .add("page", currentFollowLivePage).add("rsqTime", startTime)
                    .toResponse<List<LiveIndexData>>().await()
            if (isRefresh) {
                onRefresh.invoke(result)
            } else {
                onLoadMore.invoke(result)
            }
        }) {
            // Rolls back the follow-list page on failure. As with the hot list, a failed refresh
            // restores the page that was shown before.
            currentFollowLivePage = previousFollowLivePage
            onError.invoke(it)
        }
    }

    //加载推荐直播列表
    fun loadLiveRecommendList(
        onResult: (List<LiveIndexData>) -> Unit, onError: (Throwable) -> Unit
    ) {
        // Unpaged: no counter is read or changed, so every call sends the identical request.
        handleData(block = {
            val result = RxHttp.get("wangsheng-live/liveRoom/recommendLives")
                .toResponse<List<LiveIndexData>>()
                .await()
            onResult.invoke(result)
        }) {
            onError.invoke(it)
        }
    }

    //-------------------------主播-------------------------

    fun openLive(
        callBack: (LiveInfo) -> Unit = {},
        error: (Throwable) -> Unit = {}
    ) {
        // Starts the anchor's room with a form POST that carries no parameters. The returned
        // LiveInfo goes to callBack and a failure goes to error.
        handleData(true, {
            val result = RxHttp.postForm("wangsheng-live/liveRoom/startLiveRoom")
                .toResponse<LiveInfo>()
                .await()
            callBack.invoke(result)
        }) {
            error.invoke(it)
        }
    }


    /**
     * The callback is declared to take LiveCloseInfo?, while toResponse parses a non-null
     * LiveCloseInfo, so a successful call passes a non-null value.
     */
    fun closeLive(
        callBack: (LiveCloseInfo?) -> Unit = {},
        error: (Throwable) -> Unit = {}
    ) {
        handleData(block = {
            val result = RxHttp.get("wangsheng-live/liveRoom/leaveLiveRoom")
                .toResponse<LiveCloseInfo>()
                .await()
            callBack.invoke(result)
        }) {
            error.invoke(it)
        }
    }

    //主播离开状态
    fun postAnchorLeaveStatus(leave: Boolean) {
        // Fire-and-forget: the response is discarded and no error lambda is given, so the caller
        // cannot learn whether the call succeeded.
        handleData(false) {
            RxHttp.postForm("wangsheng-live/liveRoom/anchorLeave")
                .add("leave", leave)
                .toResponse<Any?>()
                .await()
        }
    }

    //设置房管或取消
    fun setOrCancelAdmin(
        audienceId: Int, admin: Boolean, callBack: (Any?) -> Unit = {},
        error: (Throwable) -> Unit = {}
    ) {
        // admin true sends administratorStatus "1" and false sends "2". audienceId is sent as
        // userId.
        handleData(block = {
            val result = RxHttp.postForm("wangsheng-live/liveRoom/setAdmin")
                .add("userId", audienceId)
                .add("administratorStatus", if (admin) "1" else "2")
                .toResponse<Any?>()
                .await()
            callBack.invoke(result)
        }) {
            // The Throwable goes to error unchanged. With the default lambda, failures are
            // silently dropped.
            error.invoke(it)
        }
    }

    //提交审核
    fun submitAudit(
        params: HashMap<String, Any?>, callBack: (Any?) -> Unit = {}
    ) {
        // params are sent as form fields exactly as given. The error lambda is empty, so on
        // failure callBack is never called and nothing is reported.
        handleData(block = {
            val result = RxHttp.postForm("wangsheng-live/liveRoom/submitLiveRoomAudit")
                .addAll(params)
                .toResponse<Any?>()
                .await()
            callBack.invoke(result)
        }) {

        }
    }

    //获取开播条件
    fun getLiveCondition(callBack: (LiveCondition) -> Unit = {}) {
        // Only the success path calls back. With no error lambda, a failure never reaches
        // callBack.
        handleData(false) {
            val result = RxHttp.get("wangsheng-live/liveRoom/getLiveRoomCondition")
                .toResponse<LiveCondition>()
                .await()
            callBack.invoke(result)
        }
    }

    //获取主播推荐直播间审核标准
    fun getLiveRecommendCondition(callBack: (String) -> Unit = {}) {
        // The standards come back as one String parsed straight from the response data.
        handleData(false) {
            val result = RxHttp.get("wangsheng-live/setting/getAnchorAuditStandards")
                .toResponse<String>()
                .await()
            callBack.invoke(result)
        }
    }
    //-------------------------主播-------------------------


    //-------------------------观众----------------

    /**
     * 加入直播间
     */
    fun joinLive(
        liveId: Int, callBack: (LiveInfo) -> Unit = {},
        error: (Throwable) -> Unit = {}
    ) {
        // liveId is sent as a GET query parameter. The room's LiveInfo goes to callBack on success
        // and the Throwable goes to error on failure.
        handleData(block = {
            val result = RxHttp.get("wangsheng-live/liveRoom/joinLiveRoom")
                .add("liveId", liveId)
                .toResponse<LiveInfo>()
                .await()
            callBack.invoke(result)
        }) {
            error.invoke(it)
        }
    }
    //-------------------------观众----------------


    //-------------------------公共--------------------------
    //查询相关信息
    fun loadLiveInfo(callBack: (LiveCloseInfo?) -> Unit, error: (Throwable) -> Unit) {
        // Calls the same info endpoint as getLiveRoomInfo, but without roomId, and parses the
        // reply as LiveCloseInfo instead of LiveInfo.
        handleData(false, {
            val result = RxHttp.get("wangsheng-live/liveRoom/info")
                .toResponse<LiveCloseInfo>()
                .await()
            callBack.invoke(result)
        }) {
            error.invoke(it)
        }
    }

    //数据库清除直播间信息
    fun leaveLive(liveId: Int) {
        // Sends liveId as roomId to cleanLiveRoom and ignores the reply. A failure reaches no
        // callback.
        handleData(false) {
            RxHttp.get("wangsheng-live/liveRoom/cleanLiveRoom")
                .add("roomId", liveId)
                .toResponse<Any?>()
                .await()
        }
    }

    /**
     * roomId is nullable and defaults to 0. Whatever value is passed is added as the roomId query
     * parameter.
     */
    fun getLiveRoomInfo(
        roomId: Int? = 0, callBack: (LiveInfo) -> Unit = {},
        error: (Throwable) -> Unit = {}
    ) {
        handleData(block = {
            val result = RxHttp.get("wangsheng-live/liveRoom/info")
                .add("roomId", roomId)
                .toResponse<LiveInfo>()
                .await()
            callBack.invoke(result)
        }) {
            error.invoke(it)
        }
    }

    //删除图片
    fun deletePhoto(fileId: String, callBack: (Any?) -> Unit = {}) {
        // Calls handleData with its default arguments, unlike most calls here, which pass false. A
        // failure gets no callback.
        handleData {
            val result = RxHttp.get("wangsheng-live/liveRoom/deleteLiveRoomPhoto")
                .add("fileId", fileId)
                .toResponse<Any?>()
                .await()
            callBack.invoke(result)
        }
    }

    /**
     * isFilter defaults to true and is sent as filterFlag. callBack has no default, so every
     * caller must supply one to receive the LiveMsgInfo.
     */
    fun sendLiveMsg(
        roomId: Int, msg: String, isFilter: Boolean = true, callBack: (LiveMsgInfo) -> Unit
    ) {
        handleData(false) {
            val result = RxHttp.postForm("wangsheng-live/liveMessage/sendLiveRoomMessage")
                .add("filterFlag", isFilter)
                .add("message", msg)
                .add("roomId", roomId)
                .toResponse<LiveMsgInfo>()
                .await()
            callBack.invoke(result)
        }
    }

    /**
     * The value passed as roomId is sent under the envelopeId key. It defaults to 0.
     */
    fun openLiveRedPacket(
        roomId: Int? = 0, callBack: (LiveOpenRedPacketData) -> Unit = {},
        errorCallback: (Throwable) -> Unit = {}
    ) {
        handleData(true, {
            val result = RxHttp.postForm("wangsheng-live/liveRoomRedEnvelope/redEnvelopReceive")
                .add("envelopeId", roomId)
                .toResponse<LiveOpenRedPacketData>()
                .await()
            callBack.invoke(result)
        }) {
            // Failures go only to errorCallback; nothing is posted to defUI here, unlike
            // sendLiveReward.
            errorCallback.invoke(it)
        }
    }

    /**
     * The userId argument is sent under the roomId key. callBack has no default, and a failure
     * never reaches it.
     */
    fun createLiveRedPacket(userId: Int, callBack: (LiveOpenRedPacketData) -> Unit) {
        handleData {
            val result = RxHttp.postForm("wangsheng-live/liveRoomRedEnvelope/sendEnvelop")
                .add("roomId", userId)
                .toResponse<LiveOpenRedPacketData>()
                .await()
            callBack.invoke(result)
        }
    }

    /**
     * Unlike most requests here, this one posts a JSON body, so liveId, targetUserId and type are
     * sent as JSON fields rather than form or query fields. type is passed through as chosen by
     * the caller.
     */
    fun getLiveRoomAuthority(
        roomId: Int, targetUserId: Int, type: Int, callBack: (List<UserAuthority>) -> Unit = {},
        error: (Throwable) -> Unit = {}
    ) {
        handleData(false, {
            val result = RxHttp.postJson("wangsheng-live/liveUser/getUserAuthority")
                .add("liveId", roomId)
                .add("targetUserId", targetUserId)
                .add("type", type)
                .toResponse<List<UserAuthority>>()
                .await()
            callBack.invoke(result)
        }) {
            error.invoke(it)
        }
    }

    /**
     * params carry the whole reward request as form fields. This endpoint sits under
     * liveRoomRedEnvelope, while sendGifts posts to a liveRoom path, so the two are separate
     * calls.
     */
    fun sendLiveReward(
        params: HashMap<String, Any?>,
        callBack: (AckGiftCombo) -> Unit = {},
        errorCallback: () -> Unit = {}
    ) {
        handleData(false, {
            val result = RxHttp.postForm("wangsheng-live/liveRoomRedEnvelope/rewardLiveRoomUser")
                .addAll(params)
                .toResponse<AckGiftCombo>()
                .await()
            callBack.invoke(result)
        }) {
            // errorCallback takes no Throwable, so the error itself is passed on to
            // defUI.handErrorEvent after the callback has run.
            errorCallback.invoke()
            defUI.handErrorEvent.postValue(it)
        }
    }

    /**
     * Sends roomId as a GET parameter. The reply is passed to callBack untyped, as Any?.
     */
    fun recommendLiveRoom(
        roomId: Int,
        callBack: (Any?) -> Unit = {},
        error: (Throwable) -> Unit = {}
    ) {
        handleData(block = {
            val result = RxHttp.get("wangsheng-live/userFollow/recommendLiveRoom")
                .add("roomId", roomId)
                .toResponse<Any?>()
                .await()
            callBack.invoke(result)
        }) {
            error.invoke(it)
        }
    }

    //关注
    fun follow(userId: Int, callBack: (Any?) -> Unit) {
        // Posts targetId as JSON to the NetUrl.follow path. Only success reaches callBack, because
        // no error lambda is given.
        handleData(false, {
            callBack(RxHttp.postJson(NetUrl.follow).add("targetId", userId).toResponse<Any?>().await())
        })
    }

    //取消关注
    fun unFollow(userId: Int, callBack: (Any?) -> Unit) {
        // Mirrors follow but with a literal path. As with follow, no error lambda is given.
        handleData(false, {
            callBack(RxHttp.postJson("api/app/personal/other/unFollow").add("targetId", userId).toResponse<Any?>().await())
        })
    }

    //-------------------------公共--------------------------

    //-------------------------直播间相关-----------------------

    //拉黑名单
    fun addOrRemove2Blacklist(
        roomId: Int,
        audienceId: Int,
        block: Boolean,
        callBack: (Any?) -> Unit = {},
        error: (Throwable) -> Unit = {}
    ) {
        // block true sends option BLACK and false sends WHITE. Inside the lambda, block refers to
        // the Boolean parameter; block = is only the named argument of handleData.
        handleData(block = {
            val result = RxHttp.postForm("wangsheng-live/liveUser/optionBlackLiveUser")
                .add("liveId", roomId)
                .add("userId", audienceId)
                .add("option", if (block) "BLACK" else "WHITE")
                .toResponse<Any?>()
                .await()
            callBack.invoke(result)
        }) {
            error.invoke(it)
        }
    }


    /**
     * Takes a read-only Map, unlike the HashMap parameters elsewhere. The reply goes to callBack,
     * and a failure reaches no callback.
     */
    fun sendGifts(params: Map<String, Any?>, callBack: (Any?) -> Unit = {}) {
        handleData(false) {
            val result = RxHttp.postForm("wangsheng-live/liveRoom/rewardLiveRoomUser")
                .addAll(params)
                .toResponse<Any?>()
                .await()
            callBack.invoke(result)
        }
    }
    //-------------------------直播间相关-----------------------

    //-----------------------直播后台---------------------------
    //连麦
    fun liveConnect(
        roomId: Int? = 0, callBack: (Boolean) -> Unit
    ) {
        // roomId is sent as anchorNeedUserId. The Boolean reply is passed to callBack as parsed.
        handleData(false) {
            val result = RxHttp.get("wangsheng-live/connectLive/connection")
                .add("anchorNeedUserId", roomId)
                .toResponse<Boolean>()
                .await()
            callBack.invoke(result)
        }

    }

    //主播同意连麦
    fun anchorPassConnect(userId: Int? = 0, callBack: (Any?) -> Unit) {
        // The userId argument is sent as connectDataBasicId. Because the error lambda is empty, a
        // failure calls nothing.
        handleData(false, {
            val result = RxHttp.get("wangsheng-live/connectLive/anchorAgree")
                .add("connectDataBasicId", userId)
                .toResponse<Any?>()
                .await()
            callBack.invoke(result)
        }) {

        }
    }

    //主播拒绝连麦
    fun anchorRefuseConnect(userId: Int? = 0, callBack: (Any?) -> Unit) {
        // Same as anchorPassConnect but posts to anchorDisagree, with the same parameter mapping
        // and the same silent failure.
        handleData(false, {
            val result = RxHttp.get("wangsheng-live/connectLive/anchorDisagree")
                .add("connectDataBasicId", userId)
                .toResponse<Any?>()
                .await()
            callBack.invoke(result)
        }) {

        }
    }

    //主播取消连麦
    fun anchorFinishConnect(
        userId: Int? = 0, callBack: (Any?) -> Unit = {}
    ) {
        // Here the id is sent as userId rather than connectDataBasicId, and no error lambda is
        // given.
        handleData(false) {
            val result = RxHttp.get("wangsheng-live/connectLive/endConnect")
                .add("userId", userId)
                .toResponse<Any?>()
                .await()
            callBack.invoke(result)
        }
    }

    //-----------------------直播后台---------------------------

    //-----------------------直播观众端-----------------------
    //连麦申请
    fun audienceApplyConnect(
        roomId: Int? = 0, callBack: (Any?) -> Unit = {}
    ) {
        // The roomId argument is sent as anchorUserId. A failure falls into an empty lambda, so
        // callBack is not called.
        handleData(false, {
            val result = RxHttp.get("wangsheng-live/connectLive/audienceConnection")
                .add("anchorUserId", roomId)
                .toResponse<Any?>()
                .await()
            callBack.invoke(result)
        }) {

        }
    }

    //观众取消连麦申请
    fun audienceCancelConnect(
        roomId: Int? = 0, callBack: (Any?) -> Unit = {}
    ) {
        // Withdraws the request using the same anchorUserId key as audienceApplyConnect. A failure
        // is likewise silent.
        handleData(false, {
            val result = RxHttp.get("wangsheng-live/connectLive/audienceEnterpriseRemove")
                .add("anchorUserId", roomId)
                .toResponse<Any?>()
                .await()
            callBack.invoke(result)
        }) {

        }
    }

    //观众结束连麦
    fun audienceFinishConnect(
        roomId: Int? = 0, callBack: (Any?) -> Unit = {}
    ) {
        // Uses the same anchorUserId mapping and has no error lambda, so only success reaches
        // callBack.
        handleData(false) {
            val result = RxHttp.get("wangsheng-live/connectLive/audienceEnd")
                .add("anchorUserId", roomId)
                .toResponse<Any?>()
                .await()
            callBack.invoke(result)
        }
    }

    //-----------------------直播观众端-----------------------

    //加载连麦申请列表
    fun loadLiveConnectApplyList(
        roomId: Int? = 0, callBack: (List<LiveUserBasic>) -> Unit
    ) {
        // connectStatus is always 0 here, and roomId is passed through as given. A failure reaches
        // no callback.
        handleData {
            val result = RxHttp.get("wangsheng-live/connectLive/getConnectionList")
                .add("roomId", roomId)
                .add("connectStatus", 0)
                .toResponse<List<LiveUserBasic>>()
                .await()
            callBack.invoke(result)
        }
    }

    //加载直播间的观众列表
    fun loadLiveAudienceList(
        roomId: Int, page: Int, callBack: (BasePageResponse<LiveUserBasic>) -> Unit = {}
    ) {
        // The caller chooses the page and size is fixed at 20, so page n covers items 20(n−1)+1 to
        // 20n; for example, page 3 is items 41 to 60. No counter field is involved.
        handleData(false) {
            val result = RxHttp.get("wangsheng-live/liveUser/listAudienceLiveRoom")
                .add("page", page)
                .add("size", 20)
                .add("roomId", roomId)
                .toResponse<BasePageResponse<LiveUserBasic>>()
                .await()
            callBack.invoke(result)
        }

    }

    //加载直播间的贡献榜
    fun loadLiveRewardRankList(
        roomId: Int, page: Int, callBack: (BasePageResponse<LiveUserBasic>) -> Unit = {}
    ) {
        // Uses the same caller-driven paging as the audience list, against the contribution
        // endpoint, and returns a BasePageResponse.
        handleData(false) {
            val result = RxHttp.get("wangsheng-live/liveRoom/contribution")
                .add("page", page)
                .add("size", 20)
                .add("roomId", roomId)
                .toResponse<BasePageResponse<LiveUserBasic>>()
                .await()
            callBack.invoke(result)
        }
    }

    //设置直播间禁麦
    fun liveMute(
        params: HashMap<String, Any>,
        callBack: (Any?) -> Unit = {},
        error: (Throwable) -> Unit = {}
    ) {
        // params hold non-null values only (HashMap<String, Any>) and are sent as form fields.
        // Failures go to error.
        handleData(block = {
            val result = RxHttp.postForm("wangsheng-live/liveUser/muteLiveMic")
                .addAll(params)
                .toResponse<Any?>()
                .await()
            callBack.invoke(result)
        }) {
            error.invoke(it)
        }
    }

    //设置直播间踢人
    fun liveKickOut(
        params: HashMap<String, Any>,
        callBack: (Any?) -> Unit = {},
        error: (Throwable) -> Unit = {}
    ) {
        // Same shape as liveMute, posting to kickOutRoom instead.
        handleData(block = {
            val result = RxHttp.postForm("wangsheng-live/liveUser/kickOutRoom")
                .addAll(params)
                .toResponse<Any?>()
                .await()
            callBack.invoke(result)
        }) {
            error.invoke(it)
        }
    }

    //加载直播间黑名单
    fun loadLiveBlacklist(
        roomId: Int, page: Int, callBack: (List<LiveUserBasic>) -> Unit = {},
    ) {
        // This endpoint identifies the room as liveRoomId, and the result is a plain List rather
        // than the BasePageResponse wrapper used by the audience list.
        handleData(false) {
            val result = RxHttp.get("wangsheng-live/liveUser/selectBlacklistUser")
                .add("page", page)
                .add("size", 20)
                .add("liveRoomId", roomId)
                .toResponse<List<LiveUserBasic>>()
                .await()
            callBack.invoke(result)
        }
    }

    //加载直播间管理员
    fun loadLiveAdminList(
        roomId: Int, callBack: (List<LiveUserBasic>) -> Unit = {},
    ) {
        // Unpaged: only roomId is sent.
        handleData(false) {
            val result = RxHttp.get("wangsheng-live/liveUser/administratorList")
                .add("roomId", roomId)
                .toResponse<List<LiveUserBasic>>()
                .await()
            callBack.invoke(result)
        }
    }

    //加载直播间vip名单
    fun loadLiveVipList(
        roomId: Int, page: Int, callBack: (BasePageResponse<LiveUserBasic>) -> Unit = {}
    ) {
        // Paged like the blacklist, with liveRoomId and size 20, but the reply is parsed into a
        // BasePageResponse.
        handleData(false) {
            val result = RxHttp.get("wangsheng-live/liveRoom/obtainQualifyFollow")
                .add("page", page)
                .add("size", 20)
                .add("liveRoomId", roomId)
                .toResponse<BasePageResponse<LiveUserBasic>>()
                .await()
            callBack.invoke(result)
        }
    }

    //PK模式

    fun loadPkOptions(
        onResult: (PkOptionData) -> Unit
    ) {
        // Fetches the PK parameters without arguments. A failure gets no callback.
        handleData {
            val result = RxHttp.get("wangsheng-live/pk/getPkParams")
                .toResponse<PkOptionData>()
                .await()
            onResult.invoke(result)
        }
    }

    /**
     * Pages like loadLiveHotList but on its own counter, and sends startTime under that name
     * instead of rsqTime.
     */
    fun loadLivingAnchor(
        isRefresh: Boolean, startTime: Long, onRefresh: (List<PkLivingAnchorData>) -> Unit,
        onLoadMore: (List<PkLivingAnchorData>) -> Unit, onError: (Throwable) -> Unit
    ) {
        handleData(block = {
            currentLivingAnchorPage = if (isRefresh) {
                1
            } else {
                currentLivingAnchorPage + 1
            }
            val result =
                RxHttp.get("wangsheng-live/pk/getAnchorLiving").add("size", 10)
                    .add("page", currentLivingAnchorPage).add("startTime", startTime)
                    .toResponse<List<PkLivingAnchorData>>().await()
            if (isRefresh) {
                onRefresh.invoke(result)
            } else {
                onLoadMore.invoke(result)
            }
        }) {
            // On failure, the counter steps back by one, which undoes a load-more's increment; for
            // example, 3 goes back to 2.
            currentLivingAnchorPage--
            onError.invoke(it)
        }
    }

    /**
     * SendPkData is passed straight to addAll, so it is used as a map of form fields.
     */
    fun inviteAnchorPk(
        data: SendPkData,
        onResult: (Any?) -> Unit
    ) {
        handleData {
            val result = RxHttp.postForm("wangsheng-live/pk/inviteAnchor")
                .addAll(data)
                .toResponse<Any?>()
                .await()
            onResult.invoke(result)
        }
    }

    /**
     * inviteId is sent as pkId. A failure reaches no callback.
     */
    fun loadPkInviteInfo(
        inviteId: Int, onResult: (PkInviteInfoData) -> Unit
    ) {
        handleData {
            val result = RxHttp.get("wangsheng-live/pk/getRequestPkInfo")
                .add("pkId", inviteId)
                .toResponse<PkInviteInfoData>()
                .await()
            onResult.invoke(result)
        }
    }

    /**
     * Pages on currentPkInvitePage with size 10 and startTime, using the same advance-then-request
     * order as the other paged loaders.
     */
    fun loadInviteList(
        isRefresh: Boolean, startTime: Long, onRefresh: (List<PkInviteAnchorData>) -> Unit,
        onLoadMore: (List<PkInviteAnchorData>) -> Unit, onError: (Throwable) -> Unit
    ) {
        handleData(block = {
            currentPkInvitePage = if (isRefresh) {
                1
            } else {
                currentPkInvitePage + 1
            }
            val result =
                RxHttp.get("wangsheng-live/pk/getInvites").add("size", 10)
                    .add("page", currentPkInvitePage).add("startTime", startTime)
                    .toResponse<List<PkInviteAnchorData>>().await()
            if (isRefresh) {
                onRefresh.invoke(result)
            } else {
                onLoadMore.invoke(result)
            }
        }) {
            // Steps the invite counter back by one after a failed load-more, the same way as the
            // living-anchor list.
            currentPkInvitePage--
            onError.invoke(it)
        }
    }

    /**
     * Agree and disagree differ only in their endpoint. Both send pkId and neither has an error
     * lambda.
     */
    fun acceptPkInvite(
        inviteId: Int, onResult: (Any?) -> Unit = {}
    ) {
        handleData {
            val result = RxHttp.get("wangsheng-live/pk/agree").add("pkId", inviteId).toResponse<Any?>().await()
            onResult.invoke(result)
        }
    }

    fun refusePkInvite(
        inviteId: Int, onResult: (Any?) -> Unit = {}
    ) {
        handleData {
            val result = RxHttp.get("wangsheng-live/pk/disagree").add("pkId", inviteId).toResponse<Any?>().await()
            onResult.invoke(result)
        }
    }

    /**
     * inviteId defaults to 0. onResult is called on both paths, with null when the request fails,
     * so a success whose body is null looks the same as a failure.
     */
    fun finishPkInvite(
        inviteId: Int? = 0, onResult: (Any?) -> Unit = {}
    ) {
        handleData(block = {
            val result = RxHttp.get("wangsheng-live/pk/cancelConnect").add("pkId", inviteId).toResponse<Any?>()
                .await()
            onResult.invoke(result)
        }) {
            onResult.invoke(null)
        }
    }

    //加载直播间PK信息
    fun loadPkMixtureInfo(roomId: Int, onResult: (PkMixtureData) -> Unit) {
        // roomId is sent as a query parameter. The PkMixtureData goes only to onResult and is not
        // posted to livePkModeLiveData.
        handleData {
            val result = RxHttp.get("wangsheng-live/pk/getPkInfo").add("roomId", roomId).toResponse<PkMixtureData>()
                .await()
            onResult.invoke(result)
        }
    }

    //查看结果
    fun loadPkResult(pkId: Int, onResult: (PkResultData?) -> Unit) {
        // The reply is parsed as nullable PkResultData, so onResult can receive null even on
        // success.
        handleData {
            val result = RxHttp.get("wangsheng-live/pk/pkResult").add("pkId", pkId).toResponse<PkResultData?>()
                .await()
            onResult.invoke(result)
        }
    }


    /**
     * PK贡献排行榜
     */
    fun loadPkContributeRank(
        isRefresh: Boolean,
        roomId: Int,
        pkId: Int,
        startTime: Long,
        onRefresh: (MutableList<PkContributeData>) -> Unit,
        onLoadMore: (MutableList<PkContributeData>) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        // Pages on currentPkRankPage with size 10. roomId, pkId and startTime are sent with every
        // page, so changing any of them needs a refresh to start again at page 1.
        handleData(block = {
            currentPkRankPage = if (isRefresh) {
                1
            } else {
                currentPkRankPage + 1
            }
            val result =
                RxHttp.get("wangsheng-live/pk/getContributeRank").add("size", 10)
                    .add("page", currentPkRankPage).add("roomId", roomId).add("pkId", pkId).add("startTime", startTime)
                    .toResponse<MutableList<PkContributeData>>().await()
            if (isRefresh) {
                onRefresh.invoke(result)
            } else {
                onLoadMore.invoke(result)
            }
        }) {
            // Same one-step rollback as the other PK lists.
            currentPkRankPage--
            onError.invoke(it)
        }
    }

    /**
     * 获取贡献列表
     */
    val contributionListResult: MutableLiveData<Result<VoiceChatRoomContribution>> by lazy {
        // Wrapping each outcome in Result lets a single observer see both success and failure.
        MutableLiveData<Result<VoiceChatRoomContribution>>()
    }

    /**
     * Sets value rather than calling postValue, so both branches must run on the main thread, as
     * LiveData requires for setValue.
     */
    fun getContributionList(roomId: Int, type: Int) {
        handleData(true, {
            contributionListResult.value = Result.success(
                RxHttp.postForm("wangsheng-live/userRewardRecord/historicDeduction")
                    .add("roomId", roomId)
                    .add("type", type)
                    .toResponse<VoiceChatRoomContribution>()
                    .await()
            )
        }) {
            // The failure replaces any earlier success in the LiveData, so observers see only the
            // latest outcome.
            contributionListResult.value = Result.failure(it)
        }
    }

}
