/*
 * Renders an @ message as text in a VIP-styled bubble. handleContent decodes the custom data
 * through CustomMessageInfo into NewRemindMsgData and renders msg with its emoji through
 * FaceEmojiManager. It then turns each markList entry into an accent-coloured link on its markMsg
 * text, and the link opens that member's profile. Each side's handler styles the bubble, binds the
 * content, then colours the text.
 */
package com.fenlavia.moyan.adapter.provider.group

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.klinker.android.link_builder.Link
import com.klinker.android.link_builder.applyLinks
import com.tencent.imsdk.v2.V2TIMMessage
import com.fenlavia.moyan.R
import com.fenlavia.moyan.adapter.provider.BaseChatProvider
import com.fenlavia.moyan.bean.UserBasic
import com.fenlavia.moyan.bean.chat.CustomMessageInfo
import com.fenlavia.moyan.bean.chat.group.NewRemindMsgData
import com.fenlavia.moyan.kt.isInt
import com.fenlavia.moyan.kt.setBubbleByVipLevel
import com.fenlavia.moyan.kt.setBubbleTxtColorByVipLevel
import com.fenlavia.moyan.kt.translateJson
import com.fenlavia.moyan.ui.activity.mine.PersonalCenterActivity
import com.fenlavia.moyan.utils.FaceEmojiManager

/**
 * @ 消息 (601): the text with each "@name" highlighted; tapping one opens that member's profile.
 */
class GroupMarkProvider : BaseChatProvider() {
    override val itemViewType: Int
        get() = 601
    override val layoutId: Int
        get() = R.layout.item_chat_txt

    private fun handleContent(item: V2TIMMessage, textView: TextView) {
        val remind = String(item.customElem.data).translateJson(CustomMessageInfo::class.java)?.data
            ?.translateJson(NewRemindMsgData::class.java) ?: return
        // The emoji text is set before applyLinks, so the links are matched against the text this
        // call sets.
        FaceEmojiManager.handlerEmojiHtmlText(textView, remind.msg)
        textView.applyLinks(remind.markList.map { mark ->
            Link(mark.markMsg).setTextColor(ContextCompat.getColor(context, R.color.colorAccent)).setUnderlined(false).setBold(false)
                .setOnClickListener { if (mark.userId.isInt()) PersonalCenterActivity.actionStart(context, mark.userId.toInt()) }
        })
    }

    override fun handleLeftContent(helper: BaseViewHolder, item: V2TIMMessage, userProfile: UserBasic) {
        userProfile.bubble.setBubbleByVipLevel(helper.getView(R.id.fl_bubble_left), false)
        handleContent(item, helper.getView(R.id.chat_msg_content_left))
        // The colour is applied even when handleContent returned early on an unparsable payload,
        // but then no new text is set.
        userProfile.bubble.setBubbleTxtColorByVipLevel(helper.getView(R.id.chat_msg_content_left))
    }

    override fun handleRightContent(helper: BaseViewHolder, item: V2TIMMessage, selfProfile: UserBasic) {
        selfProfile.bubble.setBubbleByVipLevel(helper.getView(R.id.fl_bubble_right), true)
        handleContent(item, helper.getView(R.id.chat_msg_content_right))
        selfProfile.bubble.setBubbleTxtColorByVipLevel(helper.getView(R.id.chat_msg_content_right))
    }
}
