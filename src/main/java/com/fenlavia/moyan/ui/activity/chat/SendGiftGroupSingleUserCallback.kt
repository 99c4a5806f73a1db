/*
 * Once the recipient's profile arrives, fills in the gift data with the recipient's name and id
 * and the chat id, then builds the request parameters. It sends the group gift and continues with
 * SendGiftGroupSingleComboCallback.
 */
package com.fenlavia.moyan.ui.activity.chat

import com.fenlavia.moyan.bean.UserBasic
import com.fenlavia.moyan.bean.chat.GiftData
import java.util.HashMap

class SendGiftGroupSingleUserCallback(
    private val data: GiftData,
    private val activity: BaseChatGroupActivity,
    private val userId: String
) : (UserBasic) -> Unit {

    override fun invoke(userInfo: UserBasic) {
        data.toUserName = userInfo.name
        data.groupId = activity.mChatInfo.id
        data.toUserId = userId

        // Both qty and times come from giftNum, so the combo count sent always equals the gift
        // quantity.
        val params = HashMap<String, Any?>()
        params["toUserIds"] = data.toUserId//接收礼物用户的id集合
        params["giftId"] = data.giftId//礼物id
        params["qty"] = data.giftNum//礼物数量
        params["warehouseId"] = data.warehouseId
        params["imId"] = activity.mChatInfo.id//聊天对象id
        params["have"] = data.backpack//有没有背包
        params["times"] = data.giftNum//礼物连击数
        activity.sendComboGroupPresentSingle(
            activity.mIsSquare, params,
            SendGiftGroupSingleComboCallback(activity, data)
        )
    }
}
