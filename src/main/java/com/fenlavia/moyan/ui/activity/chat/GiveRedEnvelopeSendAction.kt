/*
 * Runs once a red envelope has been created: it builds a custom chat message describing the
 * envelope and sends it through the activity. The constructor's type picks the message shape. A
 * type of 1 produces a 1003 message with an exclusive-envelope record naming the chosen group
 * member. Any other value produces a 102 message with amount, greeting and total count. Both
 * branches serialize with Gson and pass the JSON to sendMessage, each with its own completion
 * callback built from the activity and the created envelope.
 */
package com.fenlavia.moyan.ui.activity.chat

import com.fenlavia.moyan.bean.chat.CustomMessageInfo
import com.fenlavia.moyan.bean.chat.RedEnvelopeGiveData
import com.fenlavia.moyan.bean.chat.RedPacketData
import com.fenlavia.moyan.bean.chat.SendRedPacketData
import com.fenlavia.moyan.dao.ExclusiveRedEnvelopeDao
import com.fenlavia.moyan.dao.LitePalUtils
import com.blankj.utilcode.util.GsonUtils

/**
 * Description: 红包创建后发送红包消息
 */
class GiveRedEnvelopeSendAction(
    private val type: Int,
    private val activity: BaseChatGroupActivity,
    private val giveData: RedEnvelopeGiveData
) : (SendRedPacketData) -> Unit {

    override fun invoke(redPacketData: SendRedPacketData) {
        val json: String
        when (type) {
            1 -> {
                // If no group member is set, the id falls back to 0, the name to a placeholder,
                // and the avatar stays null. The sender name always comes from the locally stored
                // user.
                json = GsonUtils.toJson(
                    CustomMessageInfo(
                        type = 1003,
                        data = ExclusiveRedEnvelopeDao(
                            redPacketData.id,
                            LitePalUtils.getUserDao().name,
                            giveData.groupMemberInfo?.userId ?: 0,
                            giveData.groupMemberInfo?.name
                                ?: "未知送礼人",
                            giveData.groupMemberInfo?.avatar,
                            redPacketData.title,
                            giveData.amount.toInt()
                        )
                    )
                )

                // This branch hands the send result to GiveRedEnvelopeCallback.
                activity.sendMessage(
                    data = json,
                    callBack = GiveRedEnvelopeCallback(activity, redPacketData)
                )
            }

            else -> {
                // Amount and number are sent as numbers, converted with toInt().
                json = GsonUtils.toJson(
                    CustomMessageInfo(
                        type = 102,
                        data = RedPacketData(
                            redPacketId = redPacketData.id,
                            fromUser = LitePalUtils.getUserDao().name,
                            amount = giveData.amount.toInt(),
                            greeting = redPacketData.title,
                            totalNum = giveData.number.toInt()
                        )
                    )
                )
                // Every other type uses GiveRedEnvelopeConditionalCallback instead, built from the
                // same activity and envelope data.
                activity.sendMessage(
                    data = json,
                    callBack = GiveRedEnvelopeConditionalCallback(activity, redPacketData)
                )
            }
        }
    }
}
