/*
 * Lists who received a red packet, with an avatar, name, time and amount on each row, and can mark
 * the first row with a badge.
 */
package com.fenlavia.moyan.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenlavia.moyan.R
import com.fenlavia.moyan.bean.chat.group.Receiver
import com.fenlavia.moyan.kt.millis2StringFormat
import com.fenlavia.moyan.utils.ImageLoaderUtil

class RedPacketAdapter(private var mShowLuck: Boolean = false) :
    BaseQuickAdapter<Receiver, BaseViewHolder>(R.layout.item_red_packet) {

    /**
     * Only rows bound after this call see the new flag, since it does not notify the adapter.
     */
    fun showLuck(showLuck: Boolean) {
        this.mShowLuck = showLuck
    }

    override fun convert(holder: BaseViewHolder, item: Receiver) {
        ImageLoaderUtil.loadAvatar(holder.getView(R.id.civ_user_avatar), item.avatar)
        holder.setText(R.id.tv_user_name, item.userName)
        holder.setText(R.id.tv_red_packet_time, item.createTime.millis2StringFormat())
        holder.setText(R.id.tv_red_packet_amount, "${item.amount}金币")
        // Only position 0 can show the badge. setVisible keeps the hidden badge's space in the
        // layout.
        holder.setVisible(R.id.iv_luck_king, holder.absoluteAdapterPosition == 0 && mShowLuck)
    }
}
