/*
 * Observes lists of message definitions and sends each as a custom chat message to its receiver,
 * serialized to JSON with Gson, reporting every result through SendInviteResultHandler.
 */
package com.fenlavia.moyan.ui.fragment.live

import androidx.lifecycle.Observer
import com.fenlavia.moyan.bean.chat.CustomMessageInfo
import com.fenlavia.moyan.bean.chat.msg.MsgDefineInfo
import com.fenlavia.moyan.kt.sendChatMessage
import com.blankj.utilcode.util.GsonUtils

internal class SendMsgObserver : Observer<List<MsgDefineInfo>> {
    override fun onChanged(mlist: List<MsgDefineInfo>?) {
        // Each entry is sent on its own, so three entries give three sends and three toasts; a
        // null list sends nothing.
        mlist?.forEach { msg ->
            sendChatMessage(
                mToUserId = msg.receiver, data = GsonUtils.toJson(CustomMessageInfo(msg.type, msg)), callBack = SendInviteResultHandler
            )
        }
    }
}
