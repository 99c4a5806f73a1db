/*
 * Shows a group chat message whose custom payload holds an image address. The image loads into a
 * fixed-size thumbnail on whichever side the message falls.
 */
package com.fenlavia.moyan.adapter.provider.group

import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tencent.imsdk.v2.V2TIMMessage
import com.fenlavia.moyan.R
import com.fenlavia.moyan.adapter.provider.BaseChatProvider
import com.fenlavia.moyan.bean.UserBasic
import com.fenlavia.moyan.bean.chat.CustomMessageInfo
import com.fenlavia.moyan.kt.translateJson
import com.fenlavia.moyan.utils.ImageLoaderUtil
import com.blankj.utilcode.util.SizeUtils

class ChatGroupNetImageProvider : BaseChatProvider() {
    override val itemViewType: Int = 2004

    override val layoutId: Int = R.layout.item_chat_image

    private fun handleImg(message: V2TIMMessage, view: ImageView) {
        // The size is set again on every bind, so a reused view always ends up 67dp square; at
        // density 2.0 that is 134 px each way.
        view.layoutParams.width = SizeUtils.dp2px(67f)
        view.layoutParams.height = SizeUtils.dp2px(67f)
        val customMessage = String(message.customElem.data)
        val data = customMessage.translateJson(CustomMessageInfo::class.java)
        // When the payload or its data field is missing, data?.data.toString() gives the text
        // "null", and that string goes to the loader.
        ImageLoaderUtil.loadImg(view, data?.data.toString())
    }

    override fun handleLeftContent(
        helper: BaseViewHolder,
        item: V2TIMMessage,
        userProfile: UserBasic
    ) {
        handleImg(item, helper.getView(R.id.chat_thumb_left))
    }

    override fun handleRightContent(
        helper: BaseViewHolder,
        item: V2TIMMessage,
        selfProfile: UserBasic
    ) {
        handleImg(item, helper.getView(R.id.chat_thumb_right))
    }

}
