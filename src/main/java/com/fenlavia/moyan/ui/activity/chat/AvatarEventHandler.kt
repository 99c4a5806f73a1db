/*
 * Once the profile of the message's sender comes back, fills the chosen gift with that user as
 * recipient, stores it as the activity's current gift and asks the view model to send it. A null
 * profile leaves the gift untouched and sends nothing.
 */
package com.fenlavia.moyan.ui.activity.chat

import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo
import com.fenlavia.moyan.bean.chat.GiftData
import com.fenlavia.moyan.kt.queryTIMUserProfile

internal class AvatarEventHandler(
    private val activity: BaseGroupActivity,
    private val messageInfo: MessageInfo
) : (GiftData) -> Unit {
    override fun invoke(it: GiftData) {
        queryTIMUserProfile(messageInfo.fromUser) { userBasic ->
            if (userBasic != null) {
                it.toUserName = userBasic.name
                it.groupId = activity.mChatInfo.id//目前是imid
                it.toUserId = messageInfo.fromUser
                activity.mCurrentGiftData = it
                val params = hashMapOf<String, Any?>().apply {
                    put("toUserIds", it.toUserId)//礼物接受者ID
                    put("giftId", it.giftId)//礼物ID
                    put("qty", it.giftNum)//数量
                    // Square chats are keyed by the join id under groupId; other groups pass the
                    // IM id as imid.
                    if (activity.mIsSquare) {
                        put("groupId", activity.mChatInfo.joinId)
                    } else {
                        put("imid", activity.mChatInfo.id)//imid
                    }
                }
                activity.mViewModel.sendGroupPresent(params)
            }
        }
    }
}
