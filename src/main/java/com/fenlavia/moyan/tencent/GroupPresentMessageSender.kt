/*
 * Builds a group gift message from the sending user's id and avatar plus stored gift details, then
 * sends it as JSON to the gift's group. Instances are (UserBasic) -> Unit, so they run wherever a
 * user profile is delivered.
 */
package com.fenlavia.moyan.tencent

import com.fenlavia.moyan.bean.UserBasic
import com.fenlavia.moyan.bean.chat.CustomMessageInfo
import com.fenlavia.moyan.bean.chat.GiftData
import com.fenlavia.moyan.bean.chat.GroupGiftData
import com.fenlavia.moyan.kt.sendChatMessage

import com.blankj.utilcode.util.GsonUtils

class GroupPresentMessageSender(
    private val giftData: GiftData,
    private val callBack: () -> Unit,
) : (UserBasic) -> Unit {

    override fun invoke(ui: UserBasic) {
        val data = GroupGiftData(
            ui.userId,
            ui.avatar,
            giftData.giftName,
            giftData.giftNum,
            giftData.giftAnim,
            giftData.giftIcon,
            giftData.toUserName,
            giftData.groupId
        )
        // 204 is the custom message type carrying a group gift
        val groupGiftMessageData = CustomMessageInfo(204, data)
        // A null groupId yields an empty recipient id, and callBack ignores any result passed to
        // the trailing lambda.
        sendChatMessage(
            mToUserId = giftData.groupId ?: "",
            data = GsonUtils.toJson(groupGiftMessageData),
            isGroup = true
        ) { callBack() }
    }

}
