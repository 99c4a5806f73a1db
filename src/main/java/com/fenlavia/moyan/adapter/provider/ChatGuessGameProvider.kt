/*
 * Renders a guessing-game message on either side of the chat. The payload from customPayload
 * becomes the suffix of a resource name. A read message shows the static mipmap
 * guess_point_<payload>. An unread one plays the WebP drawable guess_<payload>, so the gesture
 * animates until the message is marked read.
 */
package com.fenlavia.moyan.adapter.provider

import android.widget.ImageView
import com.blankj.utilcode.util.ResourceUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenlavia.moyan.R
import com.fenlavia.moyan.bean.UserBasic
import com.fenlavia.moyan.utils.ImageLoaderUtil
import com.tencent.imsdk.v2.V2TIMMessage

/**
 * The guessing (finger) game of a one-to-one chat (custom message 1001), animated until the message is read.
 */
class ChatGuessGameProvider : BaseChatProvider() {
    override val itemViewType: Int = 1001
    override val layoutId: Int = R.layout.item_chat_game

    private fun handleImg(message: V2TIMMessage, view: ImageView) {
        // The payload is used only as a name suffix, so both a guess_point_ resource and a guess_
        // resource are needed for every value it can take.
        val point = customPayload(message)
        if (message.isRead) {
            ImageLoaderUtil.loadImgNoPlace(view, ResourceUtils.getMipmapIdByName("guess_point_$point"))
        } else {
            ImageLoaderUtil.loadWebPImg(context, view, ResourceUtils.getDrawableIdByName("guess_$point"))
        }
    }

    override fun handleLeftContent(helper: BaseViewHolder, item: V2TIMMessage, userProfile: UserBasic) =
        handleImg(item, helper.getView(R.id.iv_game_thumb_left))

    override fun handleRightContent(helper: BaseViewHolder, item: V2TIMMessage, selfProfile: UserBasic) =
        handleImg(item, helper.getView(R.id.iv_game_thumb_right))
}
