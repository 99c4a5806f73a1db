/*
 * Renders a family invitation as linked text in a VIP-styled bubble on the left or right.
 * handleInvite parses the payload into FamilyInviteData, styles the bubble and its text from the
 * profile's bubble, and puts the family name and ID in place of %s in the invite text. It then
 * attaches three links. The family link always opens FamilyDetailActivity. Either apply phrase
 * runs one shared action, which depends on which side holds the copy.
 */
package com.fenlavia.moyan.adapter.provider

import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenlavia.moyan.R
import com.fenlavia.moyan.bean.UserBasic
import com.fenlavia.moyan.bean.chat.FamilyInviteData
import com.fenlavia.moyan.bean.share.ShareInviteBean
import com.fenlavia.moyan.kt.handleLink
import com.fenlavia.moyan.kt.setBubbleByVipLevel
import com.fenlavia.moyan.kt.setBubbleTxtColorByVipLevel
import com.fenlavia.moyan.kt.translateJson
import com.fenlavia.moyan.ui.activity.mine.family.FamilyDetailActivity
import com.klinker.android.link_builder.applyLinks
import com.tencent.imsdk.v2.V2TIMMessage

/**
 * An invitation to a family (custom message 351): the family links to its page; the apply links of a received
 * invitation hand the share to callBack (351, ShareInviteBean), on my own copy they open the family.
 */
class ChatFamilyInviteProvider(private val callBack: (type: Int, data: ShareInviteBean) -> Unit) : BaseChatProvider() {
    override val itemViewType: Int = 351
    override val layoutId: Int = R.layout.item_chat_txt

    private fun handleInvite(helper: BaseViewHolder, item: V2TIMMessage, profile: UserBasic, self: Boolean) {
        // A missing or unparsable payload returns before any view is touched, so the recycled view
        // keeps whatever it showed before.
        val invite = customPayload(item)?.translateJson(FamilyInviteData::class.java) ?: return
        profile.bubble.setBubbleByVipLevel(helper.getView(if (self) R.id.fl_bubble_right else R.id.fl_bubble_left), self)
        // For example, familyName 星河 with familyId 88 gives 星河(ID:88). The same string is put into
        // the text and matched as the link, so the two must stay identical.
        val familyText = "${invite.familyName}(ID:${invite.familyId})"
        val apply = {
            if (self) FamilyDetailActivity.actionStart(context, invite.familyId)
            else callBack(351, ShareInviteBean(invite.familyId, item.sender.toIntOrNull() ?: 0, invite.timestamp, invite.id))
        }
        helper.getView<TextView>(if (self) R.id.chat_msg_content_right else R.id.chat_msg_content_left).apply {
            profile.bubble.setBubbleTxtColorByVipLevel(this)
            text = invite.text?.replace("%s", familyText)
            // A link attaches only where its phrase occurs in the text, so an invitation gets
            // whichever apply phrase its text contains.
            applyLinks(
                handleLink(familyText).setOnClickListener { FamilyDetailActivity.actionStart(context, invite.familyId) },
                handleLink("点击同意加入家族").setOnClickListener { apply() },
                handleLink("点击申请加入").setOnClickListener { apply() }
            )
        }
    }

    override fun handleLeftContent(helper: BaseViewHolder, item: V2TIMMessage, userProfile: UserBasic) =
        handleInvite(helper, item, userProfile, false)

    override fun handleRightContent(helper: BaseViewHolder, item: V2TIMMessage, selfProfile: UserBasic) =
        handleInvite(helper, item, selfProfile, true)
}
