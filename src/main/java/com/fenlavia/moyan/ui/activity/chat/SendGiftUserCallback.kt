/*
 * Follows the same flow as the group single user callback but accepts a nullable profile, and
 * continues with SendGiftComboCallback after sending.
 */
package com.fenlavia.moyan.ui.activity.chat

import com.fenlavia.moyan.bean.UserBasic
import com.fenlavia.moyan.bean.chat.GiftData
import java.util.HashMap

class SendGiftUserCallback(
    private val data: GiftData,
    private val activity: BaseChatGroupActivity,
    private val userId: String
) : (UserBasic?) -> Unit {

    override fun invoke(userInfo: UserBasic?) {
        // A null profile skips everything, so the gift data stays unchanged and no request is
        // sent.
        userInfo?.also {
            data.toUserName = it.name
            data.groupId = activity.mChatInfo.id
            data.toUserId = userId

            val params = HashMap<String, Any?>()
            // The keys match the other single user callback; qty and times both take giftNum.
            params["toUserIds"] = data.toUserId//接收礼物用户的id集合
            params["giftId"] = data.giftId//礼物id
            params["qty"] = data.giftNum//礼物数量
            params["warehouseId"] = data.warehouseId
            params["imId"] = activity.mChatInfo.id//聊天对象id
            params["have"] = data.backpack//有没有背包
            params["times"] = data.giftNum//礼物连击数
            activity.sendComboGroupPresentSingle(
                activity.mIsSquare, params, SendGiftComboCallback(activity, data)
            )
        }
    }
}
