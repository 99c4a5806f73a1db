/*
 * Shows a collected emoji image in the left or right image slot of item_chat_image. The image URL
 * is the custom payload, and the image is drawn in a fixed 67 dp square.
 */
package com.fenlavia.moyan.adapter.provider

import android.widget.ImageView
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenlavia.moyan.R
import com.fenlavia.moyan.bean.UserBasic
import com.fenlavia.moyan.utils.ImageLoaderUtil
import com.tencent.imsdk.v2.V2TIMMessage

/**
 * A collected (custom) emoji sent as an image link (custom message 1004).
 */
class ChatNetImageProvider : BaseChatProvider() {
    override val itemViewType: Int = 1004
    override val layoutId: Int = R.layout.item_chat_image

    private fun handleImg(message: V2TIMMessage, view: ImageView) {
        // The existing layout params are resized before loading, so every emoji takes the same 67
        // dp square whatever the image's own size.
        view.layoutParams.width = SizeUtils.dp2px(67f)
        view.layoutParams.height = SizeUtils.dp2px(67f)
        ImageLoaderUtil.loadImg(view, customPayload(message).toString())
    }

    override fun handleLeftContent(helper: BaseViewHolder, item: V2TIMMessage, userProfile: UserBasic) =
        handleImg(item, helper.getView(R.id.chat_thumb_left))

    override fun handleRightContent(helper: BaseViewHolder, item: V2TIMMessage, selfProfile: UserBasic) =
        handleImg(item, helper.getView(R.id.chat_thumb_right))
}
