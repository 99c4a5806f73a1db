package com.fenlavia.moyan.tencent

import android.content.Context
import com.blankj.utilcode.util.GsonUtils
import com.fenlavia.moyan.bean.chat.CustomMessageInfo
import com.fenlavia.moyan.bean.chat.GiftData
import com.fenlavia.moyan.bean.chat.TalkRecordInfo
import com.fenlavia.moyan.kt.isInt
import com.fenlavia.moyan.kt.queryUserFullInfo
import com.fenlavia.moyan.listener.IMEventListener
import com.tencent.imsdk.TIMFriendshipManager
import com.tencent.imsdk.TIMUserProfile
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMConversationResult
import com.tencent.imsdk.v2.V2TIMFriendAddApplication
import com.tencent.imsdk.v2.V2TIMFriendInfo
import com.tencent.imsdk.v2.V2TIMFriendInfoResult
import com.tencent.imsdk.v2.V2TIMFriendOperationResult
import com.tencent.imsdk.v2.V2TIMGroupInfo
import com.tencent.imsdk.v2.V2TIMGroupInfoResult
import com.tencent.imsdk.v2.V2TIMGroupListener
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo
import com.tencent.imsdk.v2.V2TIMGroupMemberInfoResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMSDKConfig
import com.tencent.imsdk.v2.V2TIMUserFullInfo
import com.tencent.imsdk.v2.V2TIMValueCallback
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 腾讯IM: the app's calls into the IM SDK. Results come back on the main thread; a failed call gives null, false or
 * no callback, as each member says.
 */
object TencentManager {

    private val imEventListeners = CopyOnWriteArrayList<IMEventListener>()

    /**
     * 初始化IM: new messages, revokes and kicks reach the listeners added with addIMEventListener.
     */
    fun initTIMSDK(context: Context, sdkAppId: Int, config: V2TIMSDKConfig) {
        V2TIMManager.getInstance().initSDK(context, sdkAppId, config)
        V2TIMManager.getMessageManager().addAdvancedMsgListener(object : V2TIMAdvancedMsgListener() {
            override fun onRecvNewMessage(msg: V2TIMMessage) {
                imEventListeners.forEach { it.onNewMessage(msg) }
            }

            override fun onRecvMessageRevoked(msgID: String?) {
                imEventListeners.forEach { it.onRecvMessageRevoked(msgID) }
            }
        })
        V2TIMManager.getInstance().setGroupListener(object : V2TIMGroupListener() {
            override fun onMemberKicked(groupID: String, opUser: V2TIMGroupMemberInfo, memberList: List<V2TIMGroupMemberInfo>) {
                imEventListeners.forEach { it.onMemberKicked(groupID, opUser, memberList) }
            }
        })
    }

    fun addIMEventListener(listener: IMEventListener) {
        if (!imEventListeners.contains(listener)) imEventListeners.add(listener)
    }

    fun removeIMEventListener(listener: IMEventListener) {
        imEventListeners.remove(listener)
    }

    fun loginIM(userId: String, userSig: String, onSuccess: () -> Unit, onError: (code: Int, desc: String?) -> Unit) {
        V2TIMManager.getInstance().login(userId, userSig, callback(onSuccess, onError))
    }

    fun logoutIM(onSuccess: () -> Unit, onError: (code: Int, desc: String?) -> Unit) {
        V2TIMManager.getInstance().logout(callback(onSuccess, onError))
    }

    private fun callback(success: () -> Unit, failure: (code: Int, desc: String?) -> Unit = { _, _ -> }) = object : V2TIMCallback {
        override fun onSuccess() = success()
        override fun onError(code: Int, desc: String?) = failure(code, desc)
    }

    private fun <T> valueCallback(callBack: (T?) -> Unit) = object : V2TIMValueCallback<T> {
        override fun onSuccess(t: T) = callBack(t)
        override fun onError(code: Int, desc: String?) = callBack(null)
    }

    /**
     * The callback runs only when the messages were marked read.
     */
    fun markC2CMessageAsRead(userId: String, callBack: () -> Unit = {}) {
        V2TIMManager.getMessageManager().markC2CMessageAsRead(userId, callback(callBack))
    }

    fun markFamilyMessageAsRead(groupId: String, callBack: () -> Unit = {}) {
        V2TIMManager.getMessageManager().markGroupMessageAsRead(groupId, callback(callBack))
    }

    /**
     * Every conversation, newest first; null on failure.
     */
    fun loadConversationList(callBack: (List<V2TIMConversation>?) -> Unit) {
        V2TIMManager.getConversationManager().getConversationList(0, Int.MAX_VALUE, valueCallback<V2TIMConversationResult> {
            callBack(it?.conversationList)
        })
    }

    /**
     * One-to-one conversations of the page starting at nextSeq.
     */
    fun loadC2CConversationList(nextSeq: Long = 0, count: Int = 100, callBack: (List<V2TIMConversation>?) -> Unit) {
        V2TIMManager.getConversationManager().getConversationList(nextSeq, count, valueCallback<V2TIMConversationResult> { result ->
            callBack(result?.conversationList?.filter { it.type == V2TIMConversation.V2TIM_C2C })
        })
    }

    /**
     * The do-not-disturb flag is kept as the conversation's draft text: "1" when on.
     */
    fun getConversation(conversationId: String, callBack: (Boolean) -> Unit) {
        V2TIMManager.getConversationManager().getConversation(conversationId, valueCallback<V2TIMConversation> {
            callBack(it?.draftText == "1")
        })
    }

    fun setConversationDraft(conversationId: String, disturb: Boolean, callBack: (Boolean) -> Unit = SetConversationDraftNoOp) {
        V2TIMManager.getConversationManager().setConversationDraft(conversationId, if (disturb) "1" else null, ConversationDraftCallback(callBack))
    }

    fun deleteConversation(conversationId: String, callBack: (Boolean) -> Unit = {}) {
        V2TIMManager.getConversationManager().deleteConversation(conversationId, callback({ callBack(true) }, { _, _ -> callBack(false) }))
    }

    fun deleteMessages(messages: List<V2TIMMessage>, callBack: () -> Unit = {}) {
        V2TIMManager.getMessageManager().deleteMessages(messages, callback(callBack))
    }

    /**
     * Newest first, before lastMsg; null on failure.
     */
    fun loadGroupHistoryMessageList(groupId: String?, lastMsg: V2TIMMessage? = null, limit: Int = 20, callBack: (List<V2TIMMessage>?) -> Unit) {
        V2TIMManager.getMessageManager().getGroupHistoryMessageList(groupId, limit, lastMsg, valueCallback(callBack))
    }

    /**
     * code 0 on success, 10013 when already a member.
     */
    fun joinGroup(groupId: String, callBack: (code: Int, desc: String) -> Unit) {
        V2TIMManager.getInstance().joinGroup(groupId, "", callback({ callBack(0, "") }, { code, desc -> callBack(code, desc ?: "") }))
    }

    fun exitGroup(groupId: String, callBack: (Boolean) -> Unit = {}) {
        V2TIMManager.getInstance().quitGroup(groupId, callback({ callBack(true) }, { _, _ -> callBack(false) }))
    }

    fun loadGroupMemberList(groupId: String, callBack: (V2TIMGroupMemberInfoResult?) -> Unit) {
        V2TIMManager.getGroupManager().getGroupMemberList(groupId, 0, 0, valueCallback(callBack))
    }

    /**
     * The member's end of mute in epoch seconds, 0 when not muted or not a member.
     */
    fun loadGroupMembersInfo(groupId: String, userId: String, callBack: (muteUntil: Long) -> Unit) {
        V2TIMManager.getGroupManager().getGroupMembersInfo(groupId, listOf(userId), valueCallback<List<V2TIMGroupMemberFullInfo>> {
            callBack(it?.firstOrNull()?.muteUntil ?: 0L)
        })
    }

    fun getGroupMembersInfo(groupId: String, userId: String, callBack: (muteUntil: Long) -> Unit) = loadGroupMembersInfo(groupId, userId, callBack)

    fun kickGroupMember(groupId: String, userId: String, callBack: () -> Unit = {}) {
        V2TIMManager.getGroupManager().kickGroupMember(groupId, listOf(userId), "", callback(callBack))
    }

    /**
     * Mutes the member for seconds (10 minutes unless given).
     */
    fun muteGroupMember(groupId: String, userId: String, seconds: Int = 600) {
        V2TIMManager.getGroupManager().muteGroupMember(groupId, userId, seconds, null)
    }

    fun loadGroupInfo(groupId: String, callBack: (V2TIMGroupInfo?) -> Unit) {
        loadGroupsInfo(listOf(groupId)) { callBack(it?.firstOrNull()?.takeIf { result -> result.resultCode == 0 }?.groupInfo) }
    }

    fun loadGroupsInfo(groupIds: List<String>, callBack: (List<V2TIMGroupInfoResult>?) -> Unit) {
        V2TIMManager.getGroupManager().getGroupsInfo(groupIds, valueCallback(callBack))
    }

    /**
     * The joined family groups: square groups have numeric ids, family groups do not.
     */
    fun loadJoinFamilyGroupList(callBack: (List<V2TIMGroupInfo>?) -> Unit) {
        V2TIMManager.getGroupManager().getJoinedGroupList(valueCallback<List<V2TIMGroupInfo>> { list ->
            callBack(list?.filter { !it.groupID.isInt() })
        })
    }

    fun loadUserInfo(userIds: List<String>, callBack: (List<V2TIMUserFullInfo>?) -> Unit) {
        V2TIMManager.getInstance().getUsersInfo(userIds, valueCallback(callBack))
    }

    /**
     * Fetches the profiles again into the local cache; an error gives an empty list.
     */
    fun updateUserProfile(userIds: List<String>, callBack: (List<TIMUserProfile>) -> Unit = UpdateUserProfileNoOp) {
        TIMFriendshipManager.getInstance().getUsersProfile(userIds, true, UserProfileCallback { callBack(it ?: emptyList()) })
    }

    fun getFriendsInfo(userIds: List<String>, callBack: (List<V2TIMFriendInfoResult>?) -> Unit) {
        V2TIMManager.getFriendshipManager().getFriendsInfo(userIds, valueCallback(callBack))
    }

    /**
     * A chat partner who is not yet a friend is added, so a remark can be set on them.
     */
    fun checkFriend(userId: String) {
        getFriendsInfo(listOf(userId)) { result ->
            result?.firstOrNull()?.takeIf { it.relation == 0 }?.let {
                V2TIMManager.getFriendshipManager().addFriend(V2TIMFriendAddApplication(userId), valueCallback<V2TIMFriendOperationResult> {})
            }
        }
    }

    fun setFriendInfo(friendInfo: V2TIMFriendInfo, callBack: (Boolean) -> Unit = SetFriendInfoNoOp) {
        V2TIMManager.getFriendshipManager().setFriendInfo(friendInfo, FriendInfoCallback(callBack))
    }

    /**
     * 通话记录 (type 100) to the user.
     */
    fun sendTalkMessage(userId: Int, talkRecordInfo: TalkRecordInfo, callBack: () -> Unit = SendTalkNoOp) {
        val data = GsonUtils.toJson(CustomMessageInfo(100, talkRecordInfo)).toByteArray()
        V2TIMManager.getMessageManager().sendMessage(
            V2TIMManager.getMessageManager().createCustomMessage(data), userId.toString(), null,
            V2TIMMessage.V2TIM_PRIORITY_DEFAULT, false, null, IMMsgSendCallback(TalkMessageSentCallback(callBack))
        )
    }

    /**
     * A group gift message, as sendGroupPresentMessage; with isGroup the group is the gift's toGroupUserId.
     */
    fun sendPresentMessage(giftData: GiftData, isGroup: Boolean = false) {
        if (isGroup) giftData.groupId = giftData.toGroupUserId
        sendGroupPresentMessage(giftData)
    }

    /**
     * A group gift message (type 204) from the logged-in user to the gift's group.
     */
    fun sendGroupPresentMessage(giftData: GiftData, callBack: () -> Unit = {}) {
        queryUserFullInfo(V2TIMManager.getInstance().loginUser ?: return, GroupPresentMessageSender(giftData, callBack))
    }
}
