/*
 * Renders a custom chat message as a text bubble, using the other user's profile for left-side
 * rows and the current user's profile for right-side rows. Each side styles the bubble and text
 * colour from the profile's bubble setting, then decodes the message's custom payload in two JSON
 * stages to get the text to show. The text goes through the emoji helper, and a tip list is drawn
 * under it only when decoding succeeds.
 */
package com.fenlavia.moyan.adapter.provider

import android.view.ViewGroup
import android.widget.TextView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tencent.imsdk.v2.V2TIMMessage
import com.fenlavia.moyan.R
import com.fenlavia.moyan.bean.UserBasic
import com.fenlavia.moyan.bean.chat.CustomMessageInfo
import com.fenlavia.moyan.bean.chat.msg.MsgDefineInfo
import com.fenlavia.moyan.kt.setBubbleByVipLevel
import com.fenlavia.moyan.kt.setBubbleTxtColorByVipLevel
import com.fenlavia.moyan.kt.translateJson
import com.fenlavia.moyan.utils.FaceEmojiManager

class ChatCupidProvider : BaseChatProvider() {

    override val layoutId: Int get() = R.layout.item_chat_txt

    /**
     * Marks the message rows this provider handles, so it has to differ from the type values used
     * by the other chat providers.
     */
    override val itemViewType: Int get() = 304

    override fun handleLeftContent(helper: BaseViewHolder, item: V2TIMMessage, userProfile: UserBasic) {
        // 气泡
        userProfile.bubble.setBubbleByVipLevel(helper.getView<ViewGroup>(R.id.fl_bubble_left), false)

        // The payload bytes become a string parsed into CustomMessageInfo, and that object's data
        // string is parsed again into MsgDefineInfo, so a failure at either stage leaves map null.
        val map = String(item.customElem.data).translateJson(CustomMessageInfo::class.java)?.data?.translateJson(MsgDefineInfo::class.java)
        // A null map or null msg falls back to the fixed greeting text, so the bubble is never
        // blank.
        FaceEmojiManager.handlerEmojiHtmlText(helper.getView(R.id.chat_msg_content_left), (map?.msg ?: "你好").toString())
        userProfile.bubble.setBubbleTxtColorByVipLevel(helper.getView<TextView>(R.id.chat_msg_content_left))

        if (map != null) {
            // Skipped when the payload could not be decoded, because handleTipMsgDraw needs the
            // decoded map.
            handleTipMsgDraw(helper.getView(R.id.msg_tip_list), item, map, arrayListOf(), true)
        }
    }

    override fun handleRightContent(helper: BaseViewHolder, item: V2TIMMessage, selfProfile: UserBasic) {
        // Right-side rows repeat the left-side steps against the right-side view ids, with true
        // instead of false for the bubble call.
        selfProfile.bubble.setBubbleByVipLevel(helper.getView<ViewGroup>(R.id.fl_bubble_right), true)

        val map = String(item.customElem.data).translateJson(CustomMessageInfo::class.java)?.data?.translateJson(MsgDefineInfo::class.java)
        FaceEmojiManager.handlerEmojiHtmlText(helper.getView(R.id.chat_msg_content_right), (map?.msg ?: "你好").toString())
        selfProfile.bubble.setBubbleTxtColorByVipLevel(helper.getView<TextView>(R.id.chat_msg_content_right))

        if (map != null) {
            handleTipMsgDraw(helper.getView(R.id.msg_tip_list), item, map, arrayListOf(), true)
        }
    }

}
