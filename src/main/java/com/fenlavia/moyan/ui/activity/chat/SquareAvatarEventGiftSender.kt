/*
 * Callback for a user profile lookup: when a profile arrives, it addresses the held gift to the
 * message sender, keeps it as the activity's current gift and sends it through the view model. A
 * null profile sends nothing.
 */
package com.fenlavia.moyan.ui.activity.chat

import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo
import com.fenlavia.moyan.bean.UserBasic
import com.fenlavia.moyan.bean.chat.GiftData

internal class SquareAvatarEventGiftSender(
    private val activity: BaseGroupActivity,
    private val messageInfo: MessageInfo,
    private val gift: GiftData
) : (UserBasic?) -> Unit {
    override fun invoke(userBasic: UserBasic?) {
        if (userBasic != null) {
            gift.toUserName = userBasic.name
            gift.groupId = activity.mChatInfo.id//目前是imid
            gift.toUserId = messageInfo.fromUser
            activity.mCurrentGiftData = gift
            val params = hashMapOf<String, Any?>().apply {
                put("toUserIds", gift.toUserId)//礼物接受者ID
                put("giftId", gift.giftId)//礼物ID
                put("qty", gift.giftNum)//数量
                // The target key depends on chat type: square chats send joinId as groupId, others
                // the IM id as imid.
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
