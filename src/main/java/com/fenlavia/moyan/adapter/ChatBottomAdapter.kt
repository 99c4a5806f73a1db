package com.fenlavia.moyan.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenlavia.moyan.R

/**
 * The icons of the chat's bottom bar (mipmap ids) with their words; the click position tells the action.
 */
class ChatBottomAdapter : BaseQuickAdapter<Int, BaseViewHolder>(R.layout.item_chat_bottom) {
    private val words = mapOf(
        R.mipmap.icon_chat_photo to "相册", R.mipmap.icon_chat_talk to "音视频", R.mipmap.icon_chat_redpacket to "红包",
        R.mipmap.icon_chat_gift to "礼物", R.mipmap.icon_chat_more to "更多", R.mipmap.icon_chat_true_word to "真心话",
        R.mipmap.dice_point_3 to "骰子", R.mipmap.guess_point_1 to "猜拳", R.mipmap.icon_recruit_packet to "招募红包"
    )

    override fun convert(holder: BaseViewHolder, item: Int) {
        holder.setImageResource(R.id.iv_chat_icon, item)
        holder.setText(R.id.tv_chat_word, words[item])
    }
}
