/*
 * Shows a group chat game message as an image chosen by a number in the message payload. Read
 * messages get a static image and unread ones an animated one. Both sides of the conversation go
 * through handleImg and differ only in which ImageView of item_chat_game they fill.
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
import com.blankj.utilcode.util.ResourceUtils

class ChatGroupDiceGameProvider : BaseChatProvider() {

    /**
     * The multi-type adapter sends items of type 2001 to this provider.
     */
    override val itemViewType: Int = 2001

    override val layoutId: Int = R.layout.item_chat_game

    private fun handleImg(message: V2TIMMessage, view: ImageView) {
        val customMessage = String(message.customElem.data)
        val data = customMessage.translateJson(CustomMessageInfo::class.java)
        // The payload data must be numeric text, so "3" gives 3. A non-numeric value makes toInt
        // throw, and a null payload leaves obj null, which turns the name into guess_point_null.
        val obj = data?.data?.toString()?.toInt()
        // Read messages load the ResourceUtils.getMipmapIdByName image; unread ones load a WebP through ResourceUtils.getDrawableIdByName.
        if (message.isRead){
            ImageLoaderUtil.loadImgNoPlace(view ,ResourceUtils.getMipmapIdByName("guess_point_$obj"))
        }else{
            ImageLoaderUtil.loadWebPImg(context, view, ResourceUtils.getDrawableIdByName("guess_$obj"))
        }
    }
    override fun handleLeftContent(
        helper: BaseViewHolder,
        item: V2TIMMessage,
        userProfile: UserBasic
    ) {
        handleImg(item, helper.getView(R.id.iv_game_thumb_left))
    }

    override fun handleRightContent(
        helper: BaseViewHolder,
        item: V2TIMMessage,
        selfProfile: UserBasic
    ) {
        handleImg(item, helper.getView(R.id.iv_game_thumb_right))
    }

}
