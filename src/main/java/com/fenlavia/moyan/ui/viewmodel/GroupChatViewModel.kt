/*
 * Wraps group-chat server calls for square and family groups, each run through handleData or its
 * default overload. Results reach the UI in two ways: some methods post to lazily created LiveData
 * fields, and others invoke callbacks passed in by the caller. Several methods forward to
 * package-level functions of the same name, called by their fully qualified name so the member
 * does not call itself. Gift sending and family member actions share the private helpers giveGift
 * and familyMember.
 */
package com.fenlavia.moyan.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.fenlavia.moyan.base.TalkViewModel
import com.fenlavia.moyan.bean.PromoteBannerInfo
import com.fenlavia.moyan.bean.chat.AckGiftCombo
import com.fenlavia.moyan.bean.chat.SendRedPacketData
import com.fenlavia.moyan.bean.chat.group.GroupRankInfo
import com.fenlavia.moyan.bean.chat.group.MsgTopData
import com.fenlavia.moyan.kt.getMsg
import com.fenlavia.moyan.kt.showCenterToast
import com.fenlavia.moyan.net.NetUrl
import com.fenlavia.moyan.net.ResponseParser
import rxhttp.retry
import rxhttp.startDelay
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toResponse

/**
 * 群聊 (square and family): joining and leaving, @ messages, the pinned message, ranks, group red
 * packets and gifts, the chat banner and the family actions of the member menu.
 */
class GroupChatViewModel : TalkViewModel() {

    val atMsgCountLiveData by lazy(AtMsgCountLiveData)

    val messageTopLiveData by lazy(GroupChatViewModelMessageTopLiveData2)

    val promoteLiveData by lazy { MutableLiveData<List<PromoteBannerInfo>>() }

    val sendGroupGiftLiveData by lazy { MutableLiveData<AckGiftCombo>() }

    val muteLiveData by lazy { MutableLiveData<Any>() }

    val addFamilyApplyData by lazy { MutableLiveData<Any>() }

    /** Joins the square on the server; onResult gets its NoticeGroup (as parsed JSON). */
    fun joinGroup(imId: String, onResult: (Any?) -> Unit, onError: (Throwable) -> Unit) =
        handleData(false, { com.fenlavia.moyan.ui.viewmodel.joinGroup(imId, onResult) }, JoinGroupErrorHandler(onError))

    /**
     * A null groupId is sent as an empty string. The same callBack is also given to
     * GroupChatViewModelLeaveTIMGroup2, which is passed as handleData's third argument beside the
     * request block.
     */
    fun leaveTIMGroup(groupId: String?, callBack: (Boolean) -> Unit) =
        handleData(true, { com.fenlavia.moyan.ui.viewmodel.leaveTIMGroup(groupId.orEmpty(), callBack) }, GroupChatViewModelLeaveTIMGroup2(callBack))

    /** Unread @ messages of the group, to atMsgCountLiveData. */
    fun loadAtMsgCount(groupId: String, isSquare: Boolean) = handleData(false) {
        // The query key follows the group kind while the value stays the same: a square sends
        // groupId=<id> and any other group sends imId=<id>.
        atMsgCountLiveData.postValue(
            RxHttp.get(NetUrl.URL_AT_COUNT).add(if (isSquare) "groupId" else "imId", groupId)
                .toParser(GroupChatViewModelLoadAtMsgCountToResponse1()).await()
        )
    }

    fun sendAtMessage(params: HashMap<String, Any>, callBack: (Any) -> Unit) =
        handleData(false) { com.fenlavia.moyan.ui.viewmodel.sendAtMessage(callBack, params) }

    fun loadCurrentTopMsg(imId: String, callBack: (MsgTopData?) -> Unit) =
        handleData(false) { groupChatViewModelLoadCurrentTopMsg1(callBack, imId) }

    /** Pays for a pinned message (toppingPrice coins); messageTopLiveData fires once it is paid. */
    fun setMessageTop(params: HashMap<String, Any>) = handleData {
        // Up to two more attempts are made, 1000 ms apart, when
        // groupChatViewModelSetMessageTopRetry accepts the error. A null parse result is replaced
        // with a new Any(), so the LiveData still gets a value once the request succeeds.
        messageTopLiveData.postValue(
            RxHttp.postJson(NetUrl.URL_POST_GROUP_TOP).addAll(params)
                .toParser(GroupChatViewModelSetMessageTopResponseParser())
                .retry(2, 1000) { groupChatViewModelSetMessageTopRetry(it) }.await() ?: Any()
        )
    }

    /**
     * Builds a one-field body, so setMessageTop(50) sends toppingPrice 50 through the map
     * overload.
     */
    fun setMessageTop(toppingPrice: Int) = setMessageTop(hashMapOf<String, Any>("toppingPrice" to toppingPrice))

    /**
     * params is copied into a HashMap with nullable keys and values for the helper. callBack runs
     * only when the helper yields a non-null GroupRankInfo.
     */
    fun loadRankData(params: HashMap<String, Any>, callBack: (GroupRankInfo) -> Unit) =
        handleData(false) { groupChatViewModelLoadRankData1({ it?.let(callBack) }, HashMap<String?, Any?>(params)) }

    /** true when the red packet can no longer be opened by me (opened, empty or expired). */
    fun queryRedPackageState(redPacketId: String, callBack: (Boolean) -> Unit) =
        handleData(false) { com.fenlavia.moyan.ui.viewmodel.queryRedPackageState(redPacketId, callBack) }

    fun queryUnpackRecruit(callBack: (Int) -> Unit) =
        handleData(false) { com.fenlavia.moyan.ui.viewmodel.queryUnpackRecruit(callBack) }

    /** Creates a group red packet (paid from my balance); callBack gets it to send into the group. */
    fun sendRedPacket(params: HashMap<String, Any>, callBack: (SendRedPacketData) -> Unit) =
        handleData { groupChatViewModelSendRedPacket({ it?.let(callBack) }, HashMap<String, Any?>(params)) }

    fun checkRedPacket(id: String, pm: Boolean) = handleData(false) {
        RxHttp.get("api/app/redPacket/checkRedpacket").add("id", id).add("pm", pm).toResponse<Any>().await()
    }

    /**
     * Uses handleData's default arguments. callback gets the server response only after the
     * request completes without throwing.
     */
    fun kickOutGroup(imId: String, userId: String, callback: (Any) -> Unit) = handleData {
        callback(RxHttp.get("api/app/group/kickOut").add("imId", imId).add("userId", userId).toResponse<Any>().await())
    }

    /**
     * The toast text is posted only after the request returns. mute=true yields the user name
     * followed by 已被您禁言, and false yields it followed by 已被您解除禁言. The shutUp flag carries the same
     * boolean.
     */
    fun muteMember(imId: String, userId: String, userName: String, mute: Boolean) = handleData(false) {
        RxHttp.get("api/app/group/forbidSendMsg").add("imId", imId).add("userId", userId).add("shutUp", mute).toResponse<Any>().await()
        muteLiveData.postValue(userName + if (mute) "已被您禁言" else "已被您解除禁言")
    }

    //单人连续发送礼物
    fun sendComboGroupPresentSingle(
        isSquare: Boolean, params: Map<String, Any?>, callback: (AckGiftCombo) -> Unit = {}, errorCallback: () -> Unit = {}
    ) = handleData(false, { callback(giveGift(isSquare, params)) }, {
        // On the error path, the message from getMsg is shown, or 连击失败 when it is null, and
        // errorCallback runs after the toast.
        showCenterToast(it.getMsg() ?: "连击失败")
        errorCallback()
    })

    //多人连续发送礼物
    fun sendGroupPresentMutil(isSquare: Boolean, params: Map<String, Any?>) =
        handleData(false) { sendGroupGiftLiveData.postValue(giveGift(isSquare, params)) }

    /**
     * Shared by the single and multi-target gift senders. Square groups use
     * api/app/group/giveGiftV2 and family groups use api/app/family/giveGift, with params sent
     * unchanged as the JSON body.
     */
    private suspend fun giveGift(isSquare: Boolean, params: Map<String, Any?>) =
        RxHttp.postJson(if (isSquare) "api/app/group/giveGiftV2" else "api/app/family/giveGift").addAll(params)
            .toParser(object : ResponseParser<AckGiftCombo>() {}).await()

    /**
     * startDelay holds the request back by delay milliseconds before it starts. The default of 0
     * sends it at once.
     */
    fun loadPromoteActiveList(pageType: Int, floatBoxType: Int, delay: Long = 0L) = handleData(false) {
        promoteLiveData.postValue(
            RxHttp.get(NetUrl.URL_PROMOTE_ACTIVE_LIST).add("pageType", pageType).add("floatBoxType", floatBoxType)
                .toParser(GroupChatViewModelLoadPromoteActiveListToResponse1()).startDelay(delay).await()
        )
    }

    fun recordPromote(userPromoteActiveTypeId: Int, status: Boolean) = handleData(false) {
        RxHttp.get(NetUrl.URL_PROMOTE_ACTIVE_RECORD).add("userPromoteActiveTypeId", userPromoteActiveTypeId).add("status", status)
            .toResponse<Any>().await()
    }

    /**
     * callBack takes no result and runs only once the save request has returned.
     */
    fun collectFace(url: String, callBack: () -> Unit) = handleData(false) {
        RxHttp.get(NetUrl.URL_SAVE_FACE).add("url", url).toResponse<Any>().await()
        callBack()
    }

    /** Applies to join the family, through a shared invitation when inviteUserId is given. */
    fun addFamilyApply(familyId: Int, inviteUserId: Int = 0, shareTime: Long = 0, shareId: Int = 0) = handleData {
        // The invitation fields are always sent, so a direct application without an invitation
        // sends inviteUserId, shareTime and shareId as 0.
        addFamilyApplyData.postValue(
            RxHttp.postJson("api/app/family/apply").add("familyId", familyId).add("inviteUserId", inviteUserId)
                .add("shareTime", shareTime).add("shareId", shareId).toResponse<Any>().await()
        )
    }

    fun familySign(familyId: Int, callback: (Any?) -> Unit) = handleData(false) {
        callback(RxHttp.get(NetUrl.URL_GET_FAMILY_SIGN).add("familyId", familyId).toResponse<Any>().await())
    }

    fun getFamilyShare(familyId: Int, type: Int, isH5: Boolean, callBack: (Any) -> Unit) = handleData {
        callBack(RxHttp.get(NetUrl.URL_GET_FAMILY_SHARE).add("familyId", familyId).add("type", type).add("isH5", isH5).toResponse<Any>().await())
    }

    fun loadFamilyApplyCount(familyId: Int) = handleData(false) {
        RxHttp.get(NetUrl.URL_FAMILY_APPLY_COUNT).add("familyId", familyId).toResponse<Any>().await()
    }

    fun setRole(familyId: Int, userId: Int, role: Int) = familyMember(NetUrl.URL_POST_FAMILY_SET_ROLE, familyId, userId, "role", role)

    fun updateMute(familyId: Int, userId: Int, isMute: Boolean) =
        familyMember(NetUrl.URL_POST_FAMILY_UPDATE_MUTE, familyId, userId, "mute", isMute)

    fun kickOutFamily(familyId: Int, userId: Int) = familyMember(NetUrl.URL_POST_FAMILY_KICK_OUT, familyId, userId)

    /**
     * Every family member action posts familyId and userId, and key and value are added only when
     * key is non-null. For example, setRole(7, 9, 2) sends familyId 7, userId 9 and role 2, while
     * kickOutFamily(7, 9) sends just the two ids.
     */
    private fun familyMember(url: String, familyId: Int, userId: Int, key: String? = null, value: Any? = null) = handleData {
        RxHttp.postJson(url).add("familyId", familyId).add("userId", userId).apply { key?.let { add(it, value) } }.toResponse<Any>().await()
    }
}
