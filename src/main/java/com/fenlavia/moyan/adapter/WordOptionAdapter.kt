package com.fenlavia.moyan.adapter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenlavia.moyan.R
import com.fenlavia.moyan.bean.chat.TruthOption

/**
 * The options of a true-word question; once one is chosen (selectIndex > -1) it is marked and no other can be.
 */
class WordOptionAdapter : BaseQuickAdapter<TruthOption, BaseViewHolder>(R.layout.item_option) {

    private var selectIndex = -1

    fun updateSelect(index: Int) {
        selectIndex = index
        notifyDataSetChanged()
    }

    fun getSelectIndex() = selectIndex

    override fun convert(holder: BaseViewHolder, item: TruthOption) {
        holder.setText(R.id.tv_word, item.option)
        holder.setTextColor(
            R.id.tv_word,
            ContextCompat.getColor(context, if (getItemPosition(item) == selectIndex) R.color.colorAccent else R.color.color_333)
        )
    }
}
