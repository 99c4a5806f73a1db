/*
 * Draws custom message type 300 as a text bubble on the sender's side. BaseChatProvider.convert
 * sets the time, avatar and send state and clears the content and notice views, then calls the
 * left or right hook; both hooks go to one handler with a side flag.
 */
package com.fenlavia.moyan.adapter.provider

import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenlavia.moyan.R
import com.fenlavia.moyan.bean.UserBasic
import com.fenlavia.moyan.bean.chat.CustomMessageInfo
import com.fenlavia.moyan.bean.chat.msg.MsgDefineInfo
import com.fenlavia.moyan.kt.setBubbleByVipLevel
import com.fenlavia.moyan.kt.setBubbleTxtColorByVipLevel
import com.fenlavia.moyan.kt.translateJson
import com.fenlavia.moyan.utils.FaceEmojiManager
import com.tencent.imsdk.v2.V2TIMMessage

/**
 * A text sent through the server (custom message 300): its text with emoji, and the notices under it.
 */
class ChatCustomTxtProvider : BaseChatProvider() {
    override val itemViewType: Int = 300
    override val layoutId: Int = R.layout.item_chat_txt

    private fun handleText(helper: BaseViewHolder, item: V2TIMMessage, profile: UserBasic, self: Boolean) {
        // The custom bytes hold two layers of JSON: CustomMessageInfo, whose data is parsed again
        // as MsgDefineInfo. If either step fails, define is null, the text is empty and no notices
        // are drawn.
        val define = String(item.customElem.data).translateJson(CustomMessageInfo::class.java)?.data?.translateJson(MsgDefineInfo::class.java)
        val content = helper.getView<TextView>(if (self) R.id.chat_msg_content_right else R.id.chat_msg_content_left)
        // Bubble and text color both come from the sender's bubble value; self picks the bubble
        // side.
        profile.bubble.setBubbleByVipLevel(helper.getView(if (self) R.id.fl_bubble_right else R.id.fl_bubble_left), self)
        FaceEmojiManager.handlerEmojiHtmlText(content, define?.msg?.toString() ?: "")
        profile.bubble.setBubbleTxtColorByVipLevel(content)
        // A fresh list is passed each time, and true draws the notices in normal-background
        // colors.
        define?.let { handleTipMsgDraw(helper.getView(R.id.msg_tip_list), item, it, arrayListOf(), true) }
    }

    override fun handleLeftContent(helper: BaseViewHolder, item: V2TIMMessage, userProfile: UserBasic) =
        handleText(helper, item, userProfile, false)

    override fun handleRightContent(helper: BaseViewHolder, item: V2TIMMessage, selfProfile: UserBasic) =
        handleText(helper, item, selfProfile, true)
}
