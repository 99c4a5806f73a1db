/*
 * Stores the gifts chosen in the group gift popup on the activity and asks the view model to send
 * them in one request.
 */
package com.fenlavia.moyan.ui.activity.chat

import com.fenlavia.moyan.bean.chat.GiftData
import com.fenlavia.moyan.ui.viewmodel.GroupChatViewModel

/**
 * 群聊送礼
 */
class GroupGiftSendCallback(
    private val listener: ChatBottomItemClickListener
) : (List<GiftData>) -> Unit {
    override fun invoke(dataList: List<GiftData>) {
        // This replaces the stored list rather than adding to it. Each entry is stamped with this
        // chat's id before it is stored, so GiftSendObserver later sends it to this group.
        listener.activity.mGiftDataList.clear()
        val sb = StringBuilder()
        dataList.forEach {
            it.groupId = listener.activity.mChatInfo.id
            sb.append(it.toUserId).append(",")
            // 存储到本地
            listener.activity.mGiftDataList.add(it)
        }
        // Gift id and quantity come only from the first item, so an empty list throws here. For
        // example, recipients 7 and 9 give toUserIds "7,9".
        val giftData = dataList[0]
        val paramsMap = HashMap<String, Any>()
        paramsMap["toUserIds"] = sb.toString().substringBeforeLast(",")
        paramsMap["giftId"] = giftData.giftId
        paramsMap["qty"] = giftData.giftNum
        // Square chats send joinId as groupId, and other chats send the chat id as imid.
        if (listener.activity.mIsSquare) {
            paramsMap["groupId"] = listener.activity.mChatInfo.joinId
        } else {
            paramsMap["imid"] = listener.activity.mChatInfo.id
        }
        (listener.activity.mViewModel as GroupChatViewModel).sendGroupPresent(paramsMap)
    }
}
