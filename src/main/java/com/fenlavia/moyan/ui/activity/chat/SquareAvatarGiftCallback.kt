/*
 * For a gift in the square group chat, looks up the profile of the message's sender and hands it,
 * with the new gift, to SquareAvatarProfileCallback.
 */
package com.fenlavia.moyan.ui.activity.chat

import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo
import com.fenlavia.moyan.bean.chat.GiftData
import com.fenlavia.moyan.kt.queryTIMUserProfile

/**
 * 广场群聊 送礼时 查询用户详情回调
 */
class SquareAvatarGiftCallback(
    val activity: BaseGroupActivity,
    private val messageInfo: MessageInfo
) : (GiftData) -> Unit {
    override fun invoke(newGiftData: GiftData) {
        queryTIMUserProfile(messageInfo.fromUser, SquareAvatarProfileCallback(this, newGiftData))
    }


}
