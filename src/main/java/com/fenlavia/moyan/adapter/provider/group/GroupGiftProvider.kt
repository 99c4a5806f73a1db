/*
 * Renders a group gift message. The custom data is decoded from CustomMessageInfo into
 * GroupGiftData. show then fills one side's avatar, gift icon, gift label and receiver label. The
 * left and right handlers differ only in the view IDs they pass, so both sides share one binding.
 */
package com.fenlavia.moyan.adapter.provider.group

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tencent.imsdk.v2.V2TIMMessage
import com.fenlavia.moyan.R
import com.fenlavia.moyan.adapter.provider.BaseChatProvider
import com.fenlavia.moyan.bean.UserBasic
import com.fenlavia.moyan.bean.chat.CustomMessageInfo
import com.fenlavia.moyan.bean.chat.GroupGiftData
import com.fenlavia.moyan.kt.translateJson
import com.fenlavia.moyan.utils.ImageLoaderUtil

/**
 * 群礼物消息 (204): the sender's avatar, the gift and "送给 receiver"; my gifts on the right.
 */
class GroupGiftProvider : BaseChatProvider() {
    override val itemViewType: Int
        get() = 204
    override val layoutId: Int
        get() = R.layout.item_group_gift

    private fun giftData(item: V2TIMMessage): GroupGiftData? =
        String(item.customElem.data).translateJson(CustomMessageInfo::class.java)?.data?.translateJson(GroupGiftData::class.java)

    private fun show(helper: BaseViewHolder, gift: GroupGiftData?, avatar: Int, icon: Int, name: Int, sender: Int) {
        // An unparsable gift returns before any view is set, so the recycled views keep their old
        // content.
        gift ?: return
        ImageLoaderUtil.loadAvatar(helper.getView(avatar), gift.senderAvatar)
        ImageLoaderUtil.loadImgNoPlace(helper.getView(icon), gift.giftIcon)
        // For example, giftName 玫瑰 with giftNum 3 gives 玫瑰x3. The receiver line is 送给, a tab, then
        // the receiver's name, and both labels get the notice background.
        helper.setText(name, "${gift.giftName}x${gift.giftNum}").setText(sender, "送给\t${gift.toUserName}")
            .setBackgroundResource(name, R.drawable.shape_group_notice_bg).setBackgroundResource(sender, R.drawable.shape_group_notice_bg)
    }

    override fun handleLeftContent(helper: BaseViewHolder, item: V2TIMMessage, userProfile: UserBasic) =
        show(helper, giftData(item), R.id.iv_left_gift_avatar, R.id.iv_left_gift, R.id.tv_left_gift_name, R.id.tv_left_sender_name)

    override fun handleRightContent(helper: BaseViewHolder, item: V2TIMMessage, selfProfile: UserBasic) =
        show(helper, giftData(item), R.id.iv_right_gift_avatar, R.id.iv_right_gift, R.id.tv_right_gift_name, R.id.tv_right_sender_name)
}
