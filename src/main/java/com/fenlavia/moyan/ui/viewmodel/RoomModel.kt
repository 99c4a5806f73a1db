/*
 * Drives a party room over HTTP. It covers creating and editing the room, opening and closing a
 * live, entering and leaving, the mike queue and seats, members, permissions, admins, the
 * blacklist, gifts, promotion boxes and follows. Most room calls go through the private room
 * helper, which sends the params as a JSON body to the room domain. Replies are posted to the
 * LiveData fields or handed to callbacks. Each request starts through handleData, or through
 * handleRefreshData with the page number for paged lists. A caller's error lambda is usually
 * wrapped in a handler object before it reaches handleData.
 */
package com.fenlavia.moyan.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.fenlavia.moyan.base.UploadViewModel
import com.fenlavia.moyan.bean.BasePageResponse
import com.fenlavia.moyan.bean.PromoteBannerInfo
import com.fenlavia.moyan.bean.chat.FollowData
import com.fenlavia.moyan.bean.room.RoomAuthorityInfo
import com.fenlavia.moyan.bean.room.RoomInfo
import com.fenlavia.moyan.bean.room.RoomLiveInfo
import com.fenlavia.moyan.bean.room.RoomMemberInfo
import com.fenlavia.moyan.bean.room.RoomMikeInfo
import com.fenlavia.moyan.bean.room.RoomSeatInfo
import com.fenlavia.moyan.dao.MMKVUtils
import com.fenlavia.moyan.net.NetUrl
import com.fenlavia.moyan.net.ResponseParser
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toResponse
import com.fenlavia.moyan.ui.viewmodel.getRoomPersonalInfo as getRoomPersonalInfoRequest
import com.fenlavia.moyan.ui.viewmodel.getRoomSeatList as getRoomSeatListRequest
import com.fenlavia.moyan.ui.viewmodel.loadRoomContributionList as loadRoomContributionListRequest
import com.fenlavia.moyan.ui.viewmodel.loadRoomMemberInfoAndPermission as loadRoomMemberInfoAndPermissionRequest
import com.fenlavia.moyan.ui.viewmodel.loadRoomVisitorList as loadRoomVisitorListRequest
import com.fenlavia.moyan.ui.viewmodel.removeRoomBlacklist as removeRoomBlacklistRequest
import com.fenlavia.moyan.ui.viewmodel.roomMute as roomMuteRequest
import com.fenlavia.moyan.ui.viewmodel.roomOperation as roomOperationRequest
import com.fenlavia.moyan.ui.viewmodel.setRoomAdmin as setRoomAdminRequest

/**
 * 派对房间: 房间信息、开播/下播、进出房间、麦位与座位管理、成员与权限、黑名单、贡献榜
 */
open class RoomModel : UploadViewModel() {

    /**
     * Each field is created on first access. openLiveData holds the reply of openLive and
     * closeLiveData the reply of closeLive, while roomLiveData is filled by getCloseLiveInfo.
     */
    val openLiveData by lazy(OpenLiveDataInitializer)
    val closeLiveData by lazy { MutableLiveData<RoomLiveInfo>() }
    val roomLiveData by lazy { MutableLiveData<RoomLiveInfo>() }
    val intoRoomData by lazy(IntoRoomLiveDataFactory)
    val quitRoomData by lazy(QuitRoomDataInitializer)
    val applyMikeData by lazy { MutableLiveData<RoomMikeInfo>() }
    val cancelMikeData by lazy { MutableLiveData<RoomMikeInfo>() }
    val openMikeData by lazy(OpenMikeDataInitializer)
    val closeMikeData by lazy(RoomModelCloseMikeData)
    val forbidRoomSeatData by lazy(RoomModelForbidRoomSeatData)
    /**
     * approveRoomSeatData and approveRoomSeatMikeData hold the raw reply of their requests, typed
     * as Any.
     */
    val approveRoomSeatData by lazy { MutableLiveData<Any>() }
    val forbidRoomSeatMikeData by lazy(RoomModelForbidRoomSeatMikeData)
    val approveRoomSeatMikeData by lazy { MutableLiveData<Any>() }
    val roomMikeListData by lazy(RoomMikeListDataInitializer)
    val roomAuthorityListData by lazy(RoomAuthorityListDataInitializer)
    val roomAdminListData by lazy(RoomAdminListDataInitializer)
    val roomBlacklistData by lazy(RoomBlacklistDataInitializer)
    val createRoomData by lazy(RoomModelCreateRoomData)
    val updateRoomData by lazy(roomDataLiveDataFactory)
    /**
     * Filled by loadPromoteActiveList. followData gets the raw reply of follow, and fansData gets
     * the pages of loadFansData.
     */
    val promotePartyBannerLiveData by lazy { MutableLiveData<List<PromoteBannerInfo>>() }
    val followData by lazy { MutableLiveData<Any>() }
    val fansData by lazy { MutableLiveData<BasePageResponse<FollowData>>() }

    /** A party call (JSON body) to the room host. */
    private fun room(path: String, params: Map<String, Any?>) =
        RxHttp.postJson(path).addAll(params).setDomainToBaseUrlRoomIfAbsent()

    /**
     * The RoomInfo goes to callBack, not to a LiveData, and the error callback is wrapped in
     * RoomModelGetRoomInfoErrorHandler.
     */
    fun getRoomInfo(
        roomNumber: String,
        callBack: (RoomInfo) -> Unit = RoomModelGetRoomInfoIgnoreSuccess,
        error: (Throwable) -> Unit = RoomModelGetRoomInfoIgnoreError
    ) = handleData(false, { getRoomInfoRequest(roomNumber, callBack) }, RoomModelGetRoomInfoErrorHandler(error))

    /** 创建房间 */
    fun createRoom(params: HashMap<String, Any>, error: (Throwable) -> Unit = RoomModelCreateRoomIgnoreError) =
        handleData(true, {
            // userId is added after the caller's params and comes from MMKVUtils. This call passes
            // true to handleData, where the other room calls pass false.
            createRoomData.postValue(room(NetUrl.URL_POST_CREATE_ROOM, params).add("userId", MMKVUtils.userId).toParser(RoomModelCreateRoomParser()).await())
        }, RoomModelCreateRoomError(error))

    /** 修改房间信息 */
    fun updateRoomInfo(params: HashMap<String, Any>) = handleData {
        // The reply is read through toResponse<RoomInfo> rather than a custom parser, and the user
        // id is added the same way as in createRoom.
        updateRoomData.postValue(room(NetUrl.URL_POST_UPDATE_ROOM, params).add("userId", MMKVUtils.userId).toResponse<RoomInfo>().await())
    }

    /** 房主开播 */
    fun openLive(roomNumber: String, emptyBlock: (Throwable) -> Unit = {}) = handleData(false, {
        // Only roomNumber and the current user id are sent. A failure goes straight to emptyBlock,
        // which by default does nothing.
        openLiveData.postValue(
            room(NetUrl.URL_POST_OPEN_LIVE, mapOf("roomNumber" to roomNumber, "userId" to MMKVUtils.userId)).toParser(RoomLiveInfoParser()).await()
        )
    }, emptyBlock)

    /** 房主下播 */
    fun closeLive(params: HashMap<String, Any>, error: () -> Unit = {}) = handleData(false, {
        // error takes no argument, so the throwable is dropped before error is called.
        closeLiveData.postValue(room(NetUrl.URL_POST_CLOSE_LIVE, params).toParser(CloseLiveParser()).await())
    }, { error() })

    /** 派对结束信息 */
    fun getCloseLiveInfo(params: HashMap<String, Any?>, error: () -> Unit = RoomModelGetCloseLiveInfoDone) = handleData(false, {
        // The end-of-party info goes to roomLiveData, not to closeLiveData.
        roomLiveData.postValue(room(NetUrl.URL_POST_CLOSE_LIVE_INFO, params).toParser(RoomModelGetCloseLiveInfoParser()).await())
    }, RoomModelGetCloseLiveInfoError(error))

    /** 观众进入房间 */
    fun intoRoom(params: HashMap<String, Any>, simpleBlock: (Throwable) -> Unit = IntoRoomIgnoreError) = handleData(false, {
        intoRoomData.postValue(room(NetUrl.URL_POST_INTO_ROOM, params).toParser(IntoRoomParser()).await())
    }, IntoRoomErrorHandler(simpleBlock))

    /** 观众退出房间 */
    fun quitRoom(params: HashMap<String, Any>, error: () -> Unit = QuitRoomAction) = handleData(false, {
        quitRoomData.postValue(room(NetUrl.URL_POST_QUIT_ROOM, params).toParser(QuitRoomResponseParser()).await())
    }, QuitRoomErrorHandler(error))

    /** 申请连麦 */
    fun applyMike(params: HashMap<String, Any>) = handleData(false) {
        applyMikeData.postValue(room(NetUrl.URL_POST_ROOM_MIKE_APPLY, params).toParser(ApplyMikeParser()).await())
    }

    /** 取消排麦 */
    fun cancelMike(params: HashMap<String, Any>) = handleData(false) {
        cancelMikeData.postValue(room(NetUrl.URL_POST_ROOM_MIKE_CANCEL, params).toParser(CancelMikeParser()).await())
    }

    /** 上麦 */
    fun openMike(params: HashMap<String, Any>) = handleData(false) {
        openMikeData.postValue(room(NetUrl.URL_POST_ROOM_MIKE_OPEN, params).toParser(OpenMikeResponseParser()).await())
    }

    /** 下麦 */
    fun closeMike(params: HashMap<String, Any>, error: () -> Unit) = handleData(false, {
        closeMikeData.postValue(room(NetUrl.URL_POST_ROOM_MIKE_CLOSE, params).toParser(CloseMikeParser()).await())
    }, RoomModelCloseMikeError(error))

    /** 麦序管理: type 1 邀请上麦, 2 同意上麦, 3 下麦 */
    fun manageMike(params: HashMap<String, Any>) = handleData(false) {
        // The reply is awaited and then dropped. manageMike fills no LiveData, so callers hear
        // only of failures, through handleData.
        room(NetUrl.URL_POST_ROOM_MIKE_MANAGE, params).toResponse<Any>().await()
    }

    /** 排麦列表 */
    fun loadRoomMikeList(params: HashMap<String, Any>) = handleData(false) {
        roomMikeListData.postValue(room(NetUrl.URL_POST_ROOM_MIKE_LIST, params).toParser(RoomMikeListParser()).await())
    }

    fun getRoomSeatList(roomNumber: Int, callBack: (List<RoomSeatInfo>) -> Unit) = handleData(false) {
        // Nulls are removed before the callback runs: a null list arrives as an empty list, and
        // [seatA, null, seatB] arrives as [seatA, seatB].
        getRoomSeatListRequest({ callBack(it.orEmpty().filterNotNull()) }, roomNumber)
    }

    /**
     * Seat locks and seat-mike locks use their own parsers and post to their own fields, while the
     * approve calls below post raw Any replies.
     */
    fun forbidRoomSeat(params: HashMap<String, Any>) = handleData(false) {
        forbidRoomSeatData.postValue(room(NetUrl.URL_POST_ROOM_SEAT_FORBID, params).toParser(RoomModelForbidRoomSeatParser()).await())
    }

    fun approveRoomSeat(params: HashMap<String, Any>) = handleData(false) {
        approveRoomSeatData.postValue(room(NetUrl.URL_POST_ROOM_SEAT_APPROVE, params).toResponse<Any>().await())
    }

    fun forbidRoomSeatMike(params: HashMap<String, Any>) = handleData(false) {
        forbidRoomSeatMikeData.postValue(room(NetUrl.URL_POST_ROOM_SEAT_MIKE_FORBID, params).toParser(RoomModelForbidRoomSeatMikeParser()).await())
    }

    fun approveRoomSeatMike(params: HashMap<String, Any>) = handleData(false) {
        approveRoomSeatMikeData.postValue(room(NetUrl.URL_POST_ROOM_SEAT_MIKE_APPROVE, params).toResponse<Any>().await())
    }

    /** 权限列表: authType 1 更多, 2 资料卡, 3 房主点空麦位 */
    fun getRoomAuthorityList(params: HashMap<String, Any>, error: (Throwable) -> Unit = {}) = handleData(false, {
        // Unlike the room helper, this is a GET with the params and userId in the query, and the
        // room domain is set after them.
        roomAuthorityListData.postValue(
            RxHttp.get(NetUrl.URL_GET_ROOM_AUTHORITY_LIST).addAll(params).add("userId", MMKVUtils.userId)
                .setDomainToBaseUrlRoomIfAbsent().toParser(RoomModelRoomAuthorityListParser()).await()
        )
    }, RoomAuthorityErrorHandler(error))

    fun getRoomPersonalInfo(params: HashMap<String, Any>, callBack: (RoomMemberInfo) -> Unit) = handleData(false) {
        // callBack runs only for a non-null member, so a null reply calls nothing.
        getRoomPersonalInfoRequest({ it?.let(callBack) }, params)
    }

    fun loadRoomMemberInfoAndPermission(
        params: HashMap<String, Any>,
        memberInfoCallBack: (RoomMemberInfo) -> Unit,
        permissionCallback: (List<RoomAuthorityInfo>) -> Unit
    ) = handleData(false) { loadRoomMemberInfoAndPermissionRequest(params, memberInfoCallBack, permissionCallback) }

    /** 本场贡献榜 */
    fun loadRoomContributionList(page: Int = 1, roomNumber: Int, roomLiveId: Int, block: (BasePageResponse<RoomMemberInfo>) -> Unit) =
        handleRefreshData({
            // page and size travel in one map, and roomNumber and roomLiveId in another. size is
            // fixed at 20. page defaults to 1 but comes first, so callers that leave it out must
            // name the later arguments.
            loadRoomContributionListRequest(block, hashMapOf<String, Any>("page" to page, "size" to 20), hashMapOf<String, Any>("roomNumber" to roomNumber, "roomLiveId" to roomLiveId))
        }, page, false)

    /** 房间观众 */
    fun loadRoomVisitorList(page: Int, roomNumber: String, block: (BasePageResponse<RoomMemberInfo>) -> Unit) = handleRefreshData({
        loadRoomVisitorListRequest(block, hashMapOf<String, Any>("page" to page, "size" to 20), hashMapOf<String, Any>("roomNumber" to roomNumber))
    }, page, false)

    fun getRoomAdminList(roomNumber: String) = handleData(false) {
        // Only roomNumber is sent, and this list takes no page.
        roomAdminListData.postValue(room(NetUrl.URL_POST_ROOM_ADMIN_LIST, mapOf("roomNumber" to roomNumber)).toParser(RoomModelRoomAdminListParser()).await())
    }

    /**
     * The admin, blacklist, mute and kick methods hand the caller's no-argument callBack to the
     * package-level request functions and post nothing here.
     */
    fun setRoomAdmin(params: HashMap<String, Any>, callBack: () -> Unit) = handleData(false) { setRoomAdminRequest(params, callBack) }

    fun cancelRoomAdmin(params: HashMap<String, Any>, callBack: () -> Unit) = handleData(false) { cancelRoomAdminRequest(params, callBack) }

    /** 黑名单 */
    fun getRoomBlacklist(page: Int, roomNumber: Int) = handleRefreshData({
        // The parser is an anonymous subclass so that the full type
        // BasePageResponse<RoomMemberInfo>, with its type argument, is kept for parsing the reply.
        roomBlacklistData.postValue(
            room(NetUrl.URL_POST_ROOM_BLACKLIST, mapOf("page" to page, "size" to 20, "roomNumber" to roomNumber))
                .toParser(object : ResponseParser<BasePageResponse<RoomMemberInfo>>() {}).await()
        )
    }, page, false)

    fun addRoomBlacklist(params: HashMap<String, Any>, callBack: () -> Unit) = handleData(false) { addRoomBlacklistRequest(params, callBack) }

    fun removeRoomBlacklist(params: HashMap<String, Any>, callBack: () -> Unit) = handleData(false) { removeRoomBlacklistRequest(params, callBack) }

    fun roomMute(params: HashMap<String, Any>, callBack: () -> Unit) = handleData(false) { roomMuteRequest(params, callBack) }

    /** 房间操作: type 1 踢出房间 */
    fun roomOperation(params: HashMap<String, Any>, callBack: () -> Unit) = handleData(false) { roomOperationRequest(params, callBack) }

    /** 赠送礼物 */
    fun sendGifts(params: HashMap<String, Any>, callBack: (Any) -> Unit) = handleData(false) { sendGiftsRequest(callBack, params) }

    /** 推广活动浮窗 */
    fun loadPromoteActiveList(pageType: Int, floatBoxType: Int) = handleData(false) {
        // This request does not go through room and never sets the room domain.
        // VoiceChatRoomViewModel.loadFloatBanner calls the same path with fixed arguments.
        promotePartyBannerLiveData.postValue(
            RxHttp.get("api/app/promote/obtainFloatBox").add("pageType", pageType).add("floatBoxType", floatBoxType)
                .toResponse<List<PromoteBannerInfo>>().await()
        )
    }

    fun follow(userId: Int) = handleData(false) {
        // Posts the raw reply. unFollow below posts nothing, so followData observers are not told
        // of an unfollow.
        followData.postValue(RxHttp.postJson("api/app/personal/other/follow").add("targetId", userId).toResponse<Any>().await())
    }

    fun unFollow(userId: Int) = handleData(false) {
        RxHttp.postJson("api/app/personal/other/unFollow").add("targetId", userId).toResponse<Any>().await()
    }

    fun loadFansData(page: Int) = handleRefreshData({
        // Unlike the other paged lists here, handleRefreshData gets only the block and the page,
        // without the third argument.
        fansData.postValue(RxHttp.get("api/app/personal/self/fans").add("page", page).add("size", 20).toResponse<BasePageResponse<FollowData>>().await())
    }, page)
}
