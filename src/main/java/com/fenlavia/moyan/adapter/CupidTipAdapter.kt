package com.fenlavia.moyan.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenlavia.moyan.R

/**
 * The suggested lines under a cupid (system accost) message.
 */
class CupidTipAdapter(list: List<String>) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_option, list.toMutableList()) {
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tv_word, item)
    }
}
