/*
 * Displays seals in the chat gift row layout and highlights one of them. selectIndex holds the
 * highlighted adapter position; it is read through getSelectIndex and changed through
 * setSelectIndex, which rebinds all rows. The dark flag switches the name color from the neutral
 * color to white.
 */
package com.fenlavia.moyan.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenlavia.moyan.R
import com.fenlavia.moyan.bean.gift.SealInfo
import com.fenlavia.moyan.kt.getColor
import com.fenlavia.moyan.utils.ImageLoaderUtil

/**
 * @description 描述  印章列表
 */
class SealAdapter(private val dark: Boolean = false) :
    BaseQuickAdapter<SealInfo, BaseViewHolder>(R.layout.item_chat_gift) {
    /**
     * Starts at 0, so the first seal is highlighted until it is changed.
     */
    private var selectIndex: Int = 0

    fun getSelectIndex(): Int {
        return selectIndex
    }

    fun setSelectIndex(index: Int) {
        selectIndex = index
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: SealInfo) {
        holder.setText(R.id.tv_gift_name, item.sealName)
        holder.setTextColor(
            R.id.tv_gift_name,
            getColor(if (dark) R.color.color_white else R.color.color_333)
        )
        ImageLoaderUtil.loadImgNoPlace(holder.getView(R.id.iv_gift_thumb), item.icon)
        holder.setText(R.id.tv_gift_amount, "${item.price}起")
        if (selectIndex == holder.absoluteAdapterPosition) {
            holder.setBackgroundResource(R.id.ll_gift_container, R.drawable.shape_gift_selected)
        } else {
            // Resource 0 clears the background, so a recycled row that was once selected loses its
            // highlight.
            holder.setBackgroundResource(R.id.ll_gift_container, 0)
        }

    }
}
