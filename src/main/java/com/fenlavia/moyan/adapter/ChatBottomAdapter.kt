package com.fenlavia.moyan.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenlavia.moyan.R

/**
 * The icons of the chat's bottom bar (mipmap ids); the click position tells the action.
 */
class ChatBottomAdapter : BaseQuickAdapter<Int, BaseViewHolder>(R.layout.item_chat_bottom) {
    override fun convert(holder: BaseViewHolder, item: Int) {
        holder.setImageResource(R.id.iv_chat_icon, item)
    }
}
