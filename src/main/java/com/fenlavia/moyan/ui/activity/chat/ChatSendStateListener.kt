/*
 * Handles the chat layout's send events for ChatDetailActivity. A failure whose text looks like a
 * server JSON body shows that body's message field as a toast. Other failures are mapped by code
 * to a toast, a recharge popup, a certification prompt, a ban notice or, by default, showIMMsgTip.
 * Load completion asks the view model's tinyWarn about the partner, and copy requests go to
 * handleTextCopy.
 */
package com.fenlavia.moyan.ui.activity.chat

import android.view.Gravity
import com.blankj.utilcode.util.GsonUtils
import com.tencent.qcloud.tim.uikit.modules.chat.base.AbsChatLayout
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo
import com.fenlavia.moyan.bean.BaseResponse
import com.fenlavia.moyan.kt.handleTextCopy
import com.fenlavia.moyan.kt.loge
import com.fenlavia.moyan.kt.showCenterToast
import com.fenlavia.moyan.kt.showIMMsgTip
import com.fenlavia.moyan.ui.activity.certificate.CertificateActivity
import com.fenlavia.moyan.ui.popup.CenterTipPopup
import com.fenlavia.moyan.ui.popup.RechargePopup
import com.fenlavia.moyan.ui.popup.showPopup

class ChatSendStateListener(private val activity: ChatDetailActivity) : AbsChatLayout.onMessageSendStateListener {
    override fun sendSuccess() {
        loge("发送消息成功")
    }


    override fun sendFailed(code: Int, msg: String?) {
        loge("消息发送失败code=$code msg=$msg")
        // Any msg containing "code" is treated as JSON; if parsing fails or message is null, the
        // raw msg is shown, so plain text containing that word is toasted as it is.
        when {
            // server error response in JSON form
            msg?.contains("code") == true -> {
                val message = runCatching { GsonUtils.fromJson(msg, BaseResponse::class.java)?.message }.getOrNull()
                showCenterToast(message ?: msg.orEmpty())
            }
            else -> {
                // Codes are checked only when msg lacks "code"; 121009 is ignored silently, and
                // unlisted codes fall back to showIMMsgTip with a default text when msg is null.
                when (code) {
                    6008 -> {
                        showCenterToast("文件传输上传失败,请重试o(╥﹏╥)o")
                    }
                    80001 -> {
                        showCenterToast("消息内容包含敏感词汇!!")
                    }
                    121000 -> {
                        showCenterToast("余额不足")
                        RechargePopup(activity).showPopup(activity)
                    }
                    121009 -> {
                    }
                    121010 -> {
                        // Confirming the prompt opens CertificateActivity.
                        CenterTipPopup(activity, "完成真人认证后才能继续聊天\n认证后收益翻倍哟~", "前往认证", gravity = Gravity.CENTER) {
                            CertificateActivity.actionStart(activity)
                        }.showPopup(activity)
                    }
                    121006 -> {
                        CenterTipPopup(activity, "该用户已被系统封禁").showPopup(activity)
                    }
                    else -> {
                        code.showIMMsgTip(msg ?: "消息发送失败o(╥﹏╥)o")
                    }
                }

            }
        }
    }

    override fun onMessageLoadComplete() {
        // Runs once messages finish loading, passing the partner id to tinyWarn.
        activity.mViewModel.tinyWarn(activity.mUserId)
    }

    override fun onMessageCopy(messageInfo: MessageInfo) {
        messageInfo.handleTextCopy()
    }

}
