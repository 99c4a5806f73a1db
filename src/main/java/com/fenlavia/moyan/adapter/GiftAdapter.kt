/*
 * Shows gifts in the chat gift panel. Text colors depend on isParty, and the amount label depends
 * on backpack: a backpack shows the quantity as "x3" with no coin icon, while otherwise the price
 * is shown with a coin icon. One position is highlighted through selectIndex, and changing it
 * rebinds every row.
 */
package com.fenlavia.moyan.adapter

import android.annotation.SuppressLint
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenlavia.moyan.R
import com.fenlavia.moyan.bean.gift.GiftInfo
import com.fenlavia.moyan.kt.getColor
import com.fenlavia.moyan.utils.ImageLoaderUtil

@SuppressLint("NotifyDataSetChanged")
class GiftAdapter(
    private var backpack: Boolean = false,
    private var isParty: Boolean = false
) : BaseQuickAdapter<GiftInfo, BaseViewHolder>(R.layout.item_chat_gift) {

    /**
     * Compared with absoluteAdapterPosition, so the default 0 highlights the first gift and an
     * index outside the list highlights none. The setter redraws everything so the old highlight
     * is cleared.
     */
    var selectIndex: Int = 0
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun convert(holder: BaseViewHolder, item: GiftInfo) {
        holder.setText(R.id.tv_gift_name, item.name)
        holder.setTextColor(R.id.tv_gift_name, getColor(if (isParty) R.color.color_white else R.color.color_333))
        holder.setTextColor(R.id.tv_gift_amount, getColor(if (isParty) android.R.color.darker_gray else R.color.color_666))
        ImageLoaderUtil.loadImgNoPlace(holder.getView(R.id.iv_gift_thumb), item.icon)
        holder.setText(R.id.tv_gift_amount, if (backpack) "x${item.quantity}" else item.amount.toString())
        // Only a zero price outside the backpack hides the label; backpack rows always show their
        // quantity.
        holder.setGone(R.id.tv_gift_amount, !backpack && item.amount == 0)

        // Arguments are start, top, end, bottom, so the coin icon sits after the price text, and 0
        // removes it.
        holder.getView<TextView>(R.id.tv_gift_amount).setCompoundDrawablesRelativeWithIntrinsicBounds(
            0, 0, if (backpack) 0 else R.mipmap.img_coin_icon, 0
        )

        // 选中项背景
        if (selectIndex == holder.absoluteAdapterPosition) {
            holder.setBackgroundResource(R.id.ll_gift_container, R.mipmap.icon_gift_selected)
        } else {
            holder.setBackgroundResource(R.id.ll_gift_container, 0)
        }
    }
}
