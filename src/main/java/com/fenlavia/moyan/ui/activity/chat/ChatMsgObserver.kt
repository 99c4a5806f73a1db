/*
 * Receives a list of MsgDefineInfo and sends each item as a custom chat message, built from the
 * item and its type serialized to JSON. Success and error both set mSendTrueWordEnable back to
 * true. On success, an effect chosen by the item's type is also played. Items are sent one after
 * another, each with its own callback.
 */
package com.fenlavia.moyan.ui.activity.chat

import androidx.lifecycle.Observer
import com.blankj.utilcode.util.GsonUtils
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil
import com.fenlavia.moyan.R
import com.fenlavia.moyan.bean.chat.CustomMessageInfo
import com.fenlavia.moyan.bean.chat.GiftData
import com.fenlavia.moyan.bean.chat.msg.MsgDefineInfo
import com.fenlavia.moyan.kt.showAccostAnim
import com.fenlavia.moyan.kt.translateJson
import com.fenlavia.moyan.utils.AffairManager

/**
 *
 * ＜p＞ 描述：监听发送[MsgDefineInfo]状态 ＜/p＞
 */
internal class ChatMsgObserver(activity: ChatDetailActivity) : Observer<List<MsgDefineInfo>> {

    private val activity: ChatDetailActivity = activity

    override fun onChanged(msgList: List<MsgDefineInfo>) {
        for (info: MsgDefineInfo in msgList) {
            // The layout is looked up again for each item. If it or its chatManager is null, that
            // item is skipped with no callback, so mSendTrueWordEnable is not reset for it.
            val chatLayout = activity.findViewById<ChatLayout>(R.id.chat_detail_layout)
            val chatManager = chatLayout?.chatManager ?: continue
            val customMessageInfo = CustomMessageInfo(info.type, info)
            chatManager.sendMessage(
                MessageInfoUtil.buildCustomMessage(GsonUtils.toJson(customMessageInfo)), false,
                object : IUIKitCallBack {

                    override fun onSuccess(data: Any?) {
                        // Set in both callbacks, so the flag comes back whether the send works or
                        // fails.
                        activity.mSendTrueWordEnable = true
                        // Types 300, 301 and 303 all play the rightNotice animation. Any type not
                        // listed plays nothing.
                        when (info.type) {
                            300 -> info.rightNotice.showAccostAnim()

                            301 -> info.rightNotice.showAccostAnim()

                            302 -> {
                                // Only type 302 treats msg as GiftData JSON. Its giftAnim is
                                // passed to AffairManager; a msg that does not parse plays nothing.
                                info.msg.translateJson(GiftData::class.java)?.let { AffairManager.INSTANCE.handleAffair(it.giftAnim) }
                            }

                            303 -> info.rightNotice.showAccostAnim()
                        }
                    }

                    override fun onError(module: String?, errCode: Int, errMsg: String?) {
                        activity.mSendTrueWordEnable = true
                    }
                })
        }
    }
}
