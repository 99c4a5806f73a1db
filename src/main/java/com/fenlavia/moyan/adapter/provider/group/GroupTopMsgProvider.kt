/*
 * Shows custom-element chat messages (view type 151) in the plain text bubble layout. Each side's
 * handler styles the bubble from that side's profile, fills the text through handleContent, and
 * then applies the text colour. handleContent decodes the custom element's bytes into a string and
 * parses it as CustomMessageInfo JSON. It passes that object's data field to the emoji handler,
 * which renders emoji and HTML.
 */
package com.fenlavia.moyan.adapter.provider.group

import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tencent.imsdk.v2.V2TIMMessage
import com.fenlavia.moyan.R
import com.fenlavia.moyan.adapter.provider.BaseChatProvider
import com.fenlavia.moyan.bean.UserBasic
import com.fenlavia.moyan.bean.chat.CustomMessageInfo
import com.fenlavia.moyan.kt.setBubbleByVipLevel
import com.fenlavia.moyan.kt.setBubbleTxtColorByVipLevel
import com.fenlavia.moyan.kt.translateJson
import com.fenlavia.moyan.utils.FaceEmojiManager

class GroupTopMsgProvider : BaseChatProvider() {
    override val itemViewType: Int
        get() = 151
    override val layoutId: Int
        get() = R.layout.item_chat_txt

    private fun handleContent(messageInfo: V2TIMMessage, textView: TextView) {
        // The byte array is decoded with the platform default charset.
        val result = String(messageInfo.customElem.data)
        val data = result.translateJson(CustomMessageInfo::class.java)
        // If parsing yields null, the safe call gives null, and toString turns it into the literal
        // text "null".
        FaceEmojiManager.handlerEmojiHtmlText(textView, data?.data.toString())
    }

    override fun handleLeftContent(helper: BaseViewHolder, item: V2TIMMessage, userProfile: UserBasic) {
        // The left side passes false to the bubble styler, while the right side passes true.
        userProfile.bubble.setBubbleByVipLevel(helper.getView(R.id.fl_bubble_left), false)
        handleContent(item, helper.getView(R.id.chat_msg_content_left))
        userProfile.bubble.setBubbleTxtColorByVipLevel(helper.getView(R.id.chat_msg_content_left))
    }

    override fun handleRightContent(helper: BaseViewHolder, item: V2TIMMessage, selfProfile: UserBasic) {
        selfProfile.bubble.setBubbleByVipLevel(helper.getView(R.id.fl_bubble_right), true)
        handleContent(item, helper.getView(R.id.chat_msg_content_right))
        selfProfile.bubble.setBubbleTxtColorByVipLevel(helper.getView(R.id.chat_msg_content_right))
    }


}
