/*
 * Sends each message in a changed list. Type 302 messages are decoded from their JSON body and
 * sent as group presents. All other types are wrapped as custom messages and sent to their
 * receiver.
 */
package com.fenlavia.moyan.ui.activity.chat

import androidx.lifecycle.Observer
import com.blankj.utilcode.util.GsonUtils
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil
import com.fenlavia.moyan.bean.chat.CustomMessageInfo
import com.fenlavia.moyan.bean.chat.GiftData
import com.fenlavia.moyan.bean.chat.msg.MsgDefineInfo
import com.fenlavia.moyan.kt.sendChatMessage
import com.fenlavia.moyan.kt.translateJson
import com.fenlavia.moyan.tencent.TencentManager

/**
 * 发消息
 */
object SendMsgObserver : Observer<List<MsgDefineInfo>> {
    override fun onChanged(t: List<MsgDefineInfo>?) {
        // A null list sends nothing.
        t?.forEach {
            // 302: 群礼物消息
            if (it.type == 302) {
                val giftData = it.msg.translateJson(GiftData::class.java)
                TencentManager.sendGroupPresentMessage(giftData)
            } else {
                val pushImId = it.receiver
                val pushName = it.receiverName
                // The JSON payload carries the message type together with the whole message info.
                val customMessage = MessageInfoUtil.buildCustomMessage(
                    GsonUtils.toJson(
                        CustomMessageInfo(
                            it.type,
                            it
                        )
                    )
                )
                // The receiver's id and name are passed separately from the custom message.
                sendChatMessage(pushImId, pushName, customMessage)
            }
        }
    }
}
