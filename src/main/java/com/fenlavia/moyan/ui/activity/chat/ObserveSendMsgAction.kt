/*
 * Handles the result of sending the chat message that MsgDefineInfo describes. It first re-enables
 * sending on the activity. For type 308 it then asks the view model to check the red packet,
 * whether or not the send succeeded. Only on success does it play follow-up animations chosen by
 * message type.
 */
package com.fenlavia.moyan.ui.activity.chat

import com.fenlavia.moyan.bean.chat.GiftData
import com.fenlavia.moyan.bean.chat.RedPacketData
import com.fenlavia.moyan.bean.chat.msg.MsgDefineInfo
import com.fenlavia.moyan.kt.showAccostAnim
import com.fenlavia.moyan.kt.showGiftPlayTaskQueen
import com.fenlavia.moyan.kt.translateJson

/**
 * 消息发送结果回调
 */
class ObserveSendMsgAction(
    private val activity: BaseSingleChatActivity,
    private val info: MsgDefineInfo
) : (Boolean) -> Unit {
    override fun invoke(isSuccess: Boolean) {
        // This is reset on both success and failure, so a result always re-enables sending.
        activity.mSendTrueWordEnable = true
        if (info.type == 308) {
            // If msg does not parse as RedPacketData, or has no redPacketId, the id "0" is passed.
            activity.mViewModel.checkRedPacket(
                translateJson(info.msg, RedPacketData::class.java)?.redPacketId ?: "0",
                true
            )
        }
        if (isSuccess) {
            // Types 300, 301 and 303 only play the rightNotice accost animation. Type 302 first
            // queues the parsed gift animation when one is present. Other types do nothing.
            when (info.type) {
                300 -> {
                    info.rightNotice.showAccostAnim()

                }
                301 -> {
                    info.rightNotice.showAccostAnim()

                }
                302 -> {
                    translateJson(info.msg, GiftData::class.java)?.giftAnim?.let {
                        showGiftPlayTaskQueen(it)
                    }
                    info.rightNotice.showAccostAnim()
                }
                303 -> {
                    info.rightNotice.showAccostAnim()
                }
                else -> {
                }
            }
        }
    }
}
