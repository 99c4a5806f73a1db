/*
 * Shows a group chat game message as an image picked by the payload value: static once read and
 * animated before that. Left and right bubbles both go through handleImg, each with its own view
 * from item_chat_game.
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

class ChatGroupGuessGameProvider : BaseChatProvider() {

    /**
     * Type 2000 selects this provider in the adapter.
     */
    override val itemViewType: Int = 2000

    override val layoutId: Int = R.layout.item_chat_game

    private fun handleImg(message: V2TIMMessage, view: ImageView) {
        val customMessage = String(message.customElem.data)
        val data = customMessage.translateJson(CustomMessageInfo::class.java)
        // Unlike the other game provider, this one does not convert the value to Int, so its
        // string form goes straight into the resource name. A payload of 4 gives dice_point_4 or
        // dice_4.
        val obj = data?.data
        if (message.isRead){
            ImageLoaderUtil.loadImgNoPlace(view ,ResourceUtils.getMipmapIdByName("dice_point_$obj"))
        }else{
            ImageLoaderUtil.loadWebPImg(context, view, ResourceUtils.getDrawableIdByName("dice_$obj"))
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
