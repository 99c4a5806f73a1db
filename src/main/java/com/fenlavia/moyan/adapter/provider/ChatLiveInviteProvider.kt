/*
 * Renders a live-room invitation as linked text in a VIP-styled bubble on either side.
 * handleInvite parses the payload into LiveInviteData and styles the bubble and its text from the
 * profile's bubble. It puts the room title and ID in place of %s in the invite text. That
 * substituted string then becomes a link that opens LiveAudienceActivity for the room.
 */
package com.fenlavia.moyan.adapter.provider

import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenlavia.moyan.R
import com.fenlavia.moyan.bean.UserBasic
import com.fenlavia.moyan.bean.chat.LiveInviteData
import com.fenlavia.moyan.kt.handleLink
import com.fenlavia.moyan.kt.setBubbleByVipLevel
import com.fenlavia.moyan.kt.setBubbleTxtColorByVipLevel
import com.fenlavia.moyan.kt.translateJson
import com.fenlavia.moyan.ui.activity.live.LiveAudienceActivity
import com.klinker.android.link_builder.applyLinks
import com.tencent.imsdk.v2.V2TIMMessage

/**
 * An invitation to a live room (custom message 60001): the room links to it.
 */
class ChatLiveInviteProvider : BaseChatProvider() {
    override val itemViewType: Int = 60001
    override val layoutId: Int = R.layout.item_chat_txt

    private fun handleInvite(helper: BaseViewHolder, item: V2TIMMessage, profile: UserBasic, self: Boolean) {
        // Without a parsable payload nothing is bound, and the recycled view keeps its old
        // content.
        val invite = customPayload(item)?.translateJson(LiveInviteData::class.java) ?: return
        profile.bubble.setBubbleByVipLevel(helper.getView(if (self) R.id.fl_bubble_right else R.id.fl_bubble_left), self)
        // For example, title 夜聊 with roomId 12 gives 夜聊(ID:12). This exact string is both inserted
        // into the text and matched as the link.
        val roomText = "${invite.title}(ID:${invite.roomId})"
        helper.getView<TextView>(if (self) R.id.chat_msg_content_right else R.id.chat_msg_content_left).apply {
            profile.bubble.setBubbleTxtColorByVipLevel(this)
            // When the invite text is null, the TextView is left empty and there is nothing for
            // the link to match.
            text = invite.text?.replace("%s", roomText)
            applyLinks(handleLink(roomText).setOnClickListener { LiveAudienceActivity.actionStart(context, invite.roomId) })
        }
    }

    override fun handleLeftContent(helper: BaseViewHolder, item: V2TIMMessage, userProfile: UserBasic) =
        handleInvite(helper, item, userProfile, false)

    override fun handleRightContent(helper: BaseViewHolder, item: V2TIMMessage, selfProfile: UserBasic) =
        handleInvite(helper, item, selfProfile, true)
}
