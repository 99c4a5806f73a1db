/*
 * Binds each tag string of a profile group to a row's text view; the adapter holds no other state.
 */
package com.fenlavia.moyan.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenlavia.moyan.R

/** The tags of one profile group. */
class TagListAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_hobbies_tag_list) {
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tv_word, item)
    }
}
