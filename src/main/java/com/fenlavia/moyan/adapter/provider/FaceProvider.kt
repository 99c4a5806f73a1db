/*
 * Displays face messages as list item type 8 using the item_chat_face layout. Both sides call
 * handleFace, which decodes the message's face data to text and puts it into the ImageView for
 * that side. The two sides differ only in which view id they pass.
 */
package com.fenlavia.moyan.adapter.provider

import android.widget.ImageView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tencent.imsdk.v2.V2TIMMessage
import com.fenlavia.moyan.R
import com.fenlavia.moyan.bean.UserBasic
import com.fenlavia.moyan.utils.FaceEmojiManager
import com.fenlavia.moyan.utils.ImageLoaderUtil

class FaceProvider(
) : BaseChatProvider() {
    override val itemViewType: Int
        get() = 8
    override val layoutId: Int
        get() = R.layout.item_chat_face

    private fun handleFace(message: V2TIMMessage, faceImg: ImageView) {
        // Kotlin's String(ByteArray) decodes the bytes as UTF-8.
        val data = String(message.faceElem.data)
        // Bracketed codes are bundled emoji assets; anything else is loaded as an image address
        if(data.startsWith("[") && data.endsWith("]")){
            // Brackets stay in the asset path, so data "[smile]" becomes "emojis/[smile]@2x.png".
            faceImg.setImageBitmap(
                FaceEmojiManager.loadOnlyBitmap(context,"emojis/" + data + "@2x.png")
            )
        }else{
            ImageLoaderUtil.loadImg(faceImg, data)
        }

    }

    override fun handleLeftContent(
        helper: BaseViewHolder,
        item: V2TIMMessage,
        userProfile: UserBasic
    ) {
        handleFace(item, helper.getView(R.id.chat_msg_content_left))
    }

    override fun handleRightContent(
        helper: BaseViewHolder,
        item: V2TIMMessage,
        selfProfile: UserBasic
    ) {
        handleFace(item, helper.getView(R.id.chat_msg_content_right))
    }


}
