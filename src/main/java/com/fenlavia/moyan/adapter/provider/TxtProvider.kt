/*
 * Renders plain text messages as list item type 1. Each side runs the same three steps on its own
 * bubble and text view. It styles the bubble container from the profile's bubble value, fills the
 * text through the emoji HTML handler, then sets the text color from that same bubble value.
 */
package com.fenlavia.moyan.adapter.provider

import android.view.ViewGroup
import android.widget.TextView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tencent.imsdk.v2.V2TIMMessage
import com.fenlavia.moyan.R
import com.fenlavia.moyan.bean.UserBasic
import com.fenlavia.moyan.kt.setBubbleByVipLevel
import com.fenlavia.moyan.kt.setBubbleTxtColorByVipLevel
import com.fenlavia.moyan.utils.FaceEmojiManager

class TxtProvider(
) : BaseChatProvider() {
    override val itemViewType: Int
        get() = 1
    override val layoutId: Int
        get() = R.layout.item_chat_txt

    override fun handleLeftContent(
        helper: BaseViewHolder,
        item: V2TIMMessage,
        userProfile: UserBasic
    ) {
        // The false flag is passed for the left side; the right side passes true for the user's
        // own bubble.
        userProfile.bubble.setBubbleByVipLevel(helper.getView<ViewGroup>(R.id.fl_bubble_left),false)
        FaceEmojiManager.handlerEmojiHtmlText(
            helper.getView<TextView>(R.id.chat_msg_content_left),
            item.textElem.text)
        // Uses the same bubble value as the container styling above, so the text color follows the
        // bubble chosen for this sender.
        userProfile.bubble.setBubbleTxtColorByVipLevel(helper.getView<TextView>(R.id.chat_msg_content_left))

    }

    override fun handleRightContent(
        helper: BaseViewHolder,
        item: V2TIMMessage,
        selfProfile: UserBasic
    ) {
        selfProfile.bubble.setBubbleByVipLevel(helper.getView<ViewGroup>(R.id.fl_bubble_right),true)
        FaceEmojiManager.handlerEmojiHtmlText(
            helper.getView<TextView>(R.id.chat_msg_content_right),
            item.textElem.text)
        selfProfile.bubble.setBubbleTxtColorByVipLevel(helper.getView<TextView>(R.id.chat_msg_content_right))
    }

}
