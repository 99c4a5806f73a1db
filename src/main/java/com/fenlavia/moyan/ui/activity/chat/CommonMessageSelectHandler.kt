/*
 * Given a list index, it puts that common message title into the chat input field and clicks the
 * send button, so the text goes out through the normal send path.
 */
package com.fenlavia.moyan.ui.activity.chat

import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout
import com.fenlavia.moyan.R

internal class CommonMessageSelectHandler(private val activity: ChatDetailActivity) : (Int) -> Unit {
    override fun invoke(index: Int) {
        // The index must be valid for commonMessageList; if the layout is missing, both steps are
        // skipped.
        activity.findViewById<ChatLayout>(R.id.chat_detail_layout)?.inputLayout?.inputText?.setText(activity.commonMessageList[index].title)
        activity.findViewById<ChatLayout>(R.id.chat_detail_layout)?.inputLayout?.sendTextButton?.performClick()
    }
}
