/*
 * Serves a voice chat room screen: most methods start a request in handleData and hand the work to
 * package-level request functions. Results come back through callbacks or LiveData. Failures of
 * the room's own actions are posted as Result.failure to the matching LiveData or passed to the
 * caller's error lambda. Paged lists keep their page in the public counters, and the audience and
 * noble lists lower theirs when a load-more fails. Several members share a name with the
 * package-level function they call, so those calls are aliased, fully qualified or told apart by
 * argument count.
 */
package com.fenlavia.moyan.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.fenlavia.moyan.base.BaseViewModel
import com.fenlavia.moyan.bean.PromoteBannerInfo
import com.fenlavia.moyan.bean.chat.AckGiftCombo
import com.fenlavia.moyan.bean.live.UserAuthority
import com.fenlavia.moyan.bean.share.ShareCommonInfo
import com.fenlavia.moyan.bean.voiceroom.ChatRoomIndexEntity
import com.fenlavia.moyan.bean.voiceroom.MikeSeatInfo
import com.fenlavia.moyan.bean.voiceroom.RoomManagerListEntity
import com.fenlavia.moyan.bean.voiceroom.VoiceChatRoomMessageInfo
import com.fenlavia.moyan.ui.viewmodel.closeMike as closeMikeRequest
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toResponse

/**
 * 语音聊天室: the room index, entering and leaving a room, its mikes (apply, take, leave, mute, lock),
 * audience, managers and mute list, messages, gifts, contribution ranking and sharing. Results of the
 * room's own actions are posted to the LiveData below; list pages are counted per list.
 */
class VoiceChatRoomViewModel : BaseViewModel() {

    /**
     * One counter per paged list, each starting at 1. In this class only the audience and noble
     * counters are changed, by the error lambdas below.
     */
    var currentPage = 1
    var currentMikeManagePage = 1
    var currentMuteListPage = 1
    var currentApplyMikePage = 1
    var currentAudienceListPage = 1
    var currentNobleListPage = 1

    val roomInfoResult by lazy(roomInfoResultFactory)
    val audienceListResult by lazy(AudienceListResultFactory)
    val audienceListMoreResult by lazy(AudienceListMoreResultFactory)
    val nobleListResult by lazy(nobleListResultFactory)
    val nobleListMoreResult by lazy(nobleListMoreResultFactory)
    val contributionListResult by lazy(ContributionListResultFactory)
    val applyMikeResult by lazy(ApplyMikeResultFactory)
    val clearMikeResult by lazy(ClearMikeResultFactory)
    val closeMikeResult by lazy(CloseMikeResultFactory)
    val joinMikeResult by lazy(JoinMikeResultInit)
    /**
     * Failures reach these Result fields from the error lambdas below, which use setValue, a
     * LiveData call allowed only on the main thread.
     */
    val handleApplyResult by lazy { MutableLiveData<Result<Unit>>() }
    val setAdminResult by lazy { MutableLiveData<Result<Unit>>() }
    val sendGiftResult by lazy { MutableLiveData<Result<AckGiftCombo>>() }
    val openRedPacketResult by lazy(openRedPacketResultFactory)
    val floatBanner by lazy { MutableLiveData<MutableList<PromoteBannerInfo>>() }

    /** The user id followed or unfollowed. */
    val followData by lazy { MutableLiveData<Int>() }
    /**
     * Like followData, this is set only after the request returns without error.
     */
    val unFollowData by lazy { MutableLiveData<Int>() }

    fun getChatRoomIndex(
        isRefresh: Boolean,
        onRefresh: (List<ChatRoomIndexEntity>) -> Unit,
        onLoadMore: (List<ChatRoomIndexEntity>) -> Unit,
        onError: (Throwable) -> Unit
    ) = handleData(false, { loadChatRoomIndex(isRefresh, onRefresh, onLoadMore) }, onError)

    /**
     * Passes true to handleData, where most calls here pass false, and wraps onError in
     * JoinVoiceRoomErrorHandler.
     */
    fun joinVoiceRoom(roomId: Int, onResult: (Any?) -> Unit, onError: (Throwable) -> Unit) =
        handleData(true, { joinVoiceRoomRequest(roomId, onResult) }, JoinVoiceRoomErrorHandler(onError))

    /** Outside viewModelScope: the screen leaves in destroy(), when that scope is already cancelled. */
    fun leaveVoiceRoom(roomId: Int) = GlobalScope.launch { runCatching { leaveVoiceRoomRequest(roomId) } }

    /**
     * A failure is posted to roomInfoResult as Result.failure.
     */
    fun getRoomInfo(roomId: Int) = handleData(false, { loadRoomInfo(roomId) }, { roomInfoResult.value = Result.failure(it) })

    /**
     * pageType 10 and floatBoxType 1 are fixed. The empty error lambda drops any failure and
     * leaves floatBanner unchanged.
     */
    fun loadFloatBanner() = handleData(false, {
        floatBanner.postValue(
            RxHttp.get("api/app/promote/obtainFloatBox").add("pageType", 10).add("floatBoxType", 1)
                .toResponse<MutableList<PromoteBannerInfo>>().await()
        )
    }, {})

    /**
     * A failed refresh posts the failure to audienceListResult. A failed load-more posts nothing
     * and lowers currentAudienceListPage by one, for example from 3 to 2.
     */
    fun getAudienceList(startTime: Long, roomId: Int, isRefresh: Boolean) = handleData(false, {
        loadAudienceList(isRefresh, startTime, roomId)
    }, { if (isRefresh) audienceListResult.value = Result.failure(it) else currentAudienceListPage-- })

    /**
     * Works like the audience list, with nobleListResult and currentNobleListPage.
     */
    fun getNobleList(startTime: Long, roomId: Int, isRefresh: Boolean) = handleData(false, {
        loadNobleList(isRefresh, startTime, roomId)
    }, { if (isRefresh) nobleListResult.value = Result.failure(it) else currentNobleListPage-- })

    /**
     * withLoading goes straight to handleData, and the error handler receives this view model
     * along with onError.
     */
    fun getManagerList(
        withLoading: Boolean,
        startTime: Long,
        roomId: Int,
        isRefresh: Boolean,
        filterData: (List<RoomManagerListEntity>) -> Unit,
        action: (List<RoomManagerListEntity>) -> Unit = VoiceChatRoomViewModelManagerListObserver,
        onError: (Throwable) -> Unit = {}
    ) = handleData(withLoading, { loadManagerList(isRefresh, startTime, roomId, filterData, action) }, ManagerListErrorHandler(onError, this))

    fun getMuteList(
        roomId: Int,
        startTime: Long,
        isRefresh: Boolean,
        filterData: (List<RoomManagerListEntity>) -> Unit,
        action: (List<RoomManagerListEntity>) -> Unit,
        onError: (Throwable) -> Unit = {}
    ) = handleData(false, { loadMuteList(isRefresh, startTime, roomId, filterData, action) }, MuteListErrorHandler(onError, this))

    fun getMikeManageList(
        roomId: Int,
        startTime: Long,
        isRefresh: Boolean,
        onRefresh: (MutableList<MikeSeatInfo>) -> Unit,
        onLoadMore: (MutableList<MikeSeatInfo>) -> Unit,
        onError: (Throwable) -> Unit = MikeManageListIgnoreError
    ) = handleData(false, { loadMikeManageList(isRefresh, startTime, roomId, onRefresh, onLoadMore) }, MikeManageListErrorHandler(onError, this))

    /**
     * startTime is an Int here, while the other lists take a Long.
     */
    fun getApplyMikeList(
        roomId: Int,
        startTime: Int,
        isRefresh: Boolean,
        onRefresh: (List<RoomManagerListEntity>) -> Unit,
        onLoadMore: (List<RoomManagerListEntity>) -> Unit,
        onError: (Throwable) -> Unit = ApplyMikeListErrorHandler
    ) = handleData(false, { loadApplyMikeList(isRefresh, startTime, roomId, onRefresh, onLoadMore) }, VoiceChatRoomViewModelApplyMikeListOnError(onError, this))

    /**
     * type is passed through unchanged, and failures go to contributionListResult.
     */
    fun getContributionList(roomId: Int, type: Int) =
        handleData(false, { loadContribution(roomId, type) }, { contributionListResult.value = Result.failure(it) })

    /** Applies for a mike in apply mode; undo true takes the application back. */
    fun applyMike(roomId: Int, undo: Boolean? = null) =
        handleData(false, { applyMikeRequest(roomId, undo) }, { applyMikeResult.value = Result.failure(it) })

    /**
     * The view model itself is passed to the request function.
     */
    fun handleApply(audienceId: Int, grant: Boolean) =
        handleData(false, { handleApplyRequest(audienceId, grant, this@VoiceChatRoomViewModel) }, { handleApplyResult.value = Result.failure(it) })

    fun joinMike(mikeId: Int) =
        handleData(false, { joinMikeRequest(mikeId, this@VoiceChatRoomViewModel) }, { joinMikeResult.value = Result.failure(it) })

    /**
     * leaveMike and mikeSwitch pass no error lambda, and their request functions get the empty
     * callbacks, so nothing here reports their outcome.
     */
    fun leaveMike(roomId: Int) = handleData(false, { leaveMikeRequest(roomId, LeaveMikeEmptyCallback) })

    /** Locks (enable false) or unlocks a mike seat. */
    fun mikeSwitch(mikeId: Int, enable: Boolean) = handleData(false, { mikeSwitchRequest(mikeId, enable, MikeSwitchEmptyCallback) })

    /** Closes (close true) or opens the mike of the user on a seat. */
    fun closeMike(audienceId: Int, close: Boolean) =
        handleData(false, { closeMikeRequest(audienceId, close) }, { closeMikeResult.value = Result.failure(it) })

    fun clearMike(audienceId: Int) =
        handleData(false, { clearMikeRequest(audienceId) }, { clearMikeResult.value = Result.failure(it) })

    fun inviteTakeMike(audienceId: Int, error: (Throwable) -> Unit) =
        handleData(false, { inviteTakeMikeRequest(audienceId) }, InviteTakeMikeErrorHandler(error))

    fun agreeInvite(roomId: Int, grant: Boolean, inviter: Int, error: (Throwable) -> Unit) =
        handleData(false, { agreeInviteRequest(roomId, grant, inviter) }, error)

    /**
     * The three-argument call resolves to the package-level setManager, because this member takes
     * two arguments, so the member does not call itself.
     */
    fun setManager(audienceId: Int, set: Boolean) =
        handleData(false, { setManager(this@VoiceChatRoomViewModel, audienceId, set) }, { setAdminResult.value = Result.failure(it) })

    /**
     * muteUserCall returns a function, which is invoked at once with the block's argument it, and
     * success is passed into that function.
     */
    fun muteUser(audienceId: Int, mute: Boolean, success: () -> Unit = {}, error: (Throwable) -> Unit) =
        handleData(false, { muteUserCall(audienceId, mute, success)(it) }, error)

    fun kickOutUser(audienceId: Int, error: (Throwable) -> Unit) = handleData(false, { kickOutUserRequest(audienceId) }, error)

    /** Changes the room-wide mute or the mike mode; null leaves a setting as it is. */
    fun editVoiceRoom(roomId: Int, muteAll: Boolean? = null, applyMode: Int? = null) =
        handleData(false, { com.fenlavia.moyan.ui.viewmodel.editVoiceRoom(roomId, muteAll, applyMode) })

    fun sendMessage(roomId: Int, msg: String, onSuccess: (VoiceChatRoomMessageInfo) -> Unit, error: (Throwable) -> Unit) =
        handleData(false, { com.fenlavia.moyan.ui.viewmodel.sendMessage(roomId, msg, onSuccess) }, error)

    /**
     * The seven-argument call, with the view model first, reaches the package-level sendGift, not
     * this member. A failure is posted to sendGiftResult.
     */
    fun sendGift(roomId: Int, toUserIds: String, warehouseId: String, qty: Int, have: Boolean, times: Int) =
        handleData(false, { sendGift(this@VoiceChatRoomViewModel, toUserIds, warehouseId, qty, have, times, roomId) }, {
            sendGiftResult.value = Result.failure(it)
        })

    fun getRoomAuthority(roomId: Int, userId: Int, callBack: (List<UserAuthority>) -> Unit, error: (Throwable) -> Unit) =
        handleData(false, { fetchRoomAuthority(callBack, roomId, userId) }, error)

    /**
     * followData is set only after the request returns without error, and it holds the user id
     * rather than the reply. Setting value directly needs the main thread.
     */
    fun follow(userId: Int) = handleData(false, {
        RxHttp.postJson("api/app/personal/other/follow").add("targetId", userId).toResponse<Any>().await()
        followData.value = userId
    })

    fun unFollow(userId: Int) = handleData(false, {
        RxHttp.postJson("api/app/personal/other/unFollow").add("targetId", userId).toResponse<Any>().await()
        unFollowData.value = userId
    })

    fun getVoiceChatRoomShareInfo(roomId: Int, type: Int, callBack: (List<ShareCommonInfo>) -> Unit, error: (Throwable) -> Unit) =
        handleData(true, {
            // The share list goes to callBack, and this call passes true to handleData.
            callBack(RxHttp.get("api/app/personal/generic/shareVoiceChat").add("roomId", roomId).add("type", type)
                .toResponse<List<ShareCommonInfo>>().await())
        }, error)
}
