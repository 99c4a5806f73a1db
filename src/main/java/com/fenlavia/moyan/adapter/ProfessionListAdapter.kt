/*
 * Binds each profession's title to a row; the choose button is a child click the host handles.
 */
package com.fenlavia.moyan.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenlavia.moyan.R
import com.fenlavia.moyan.bean.picker.PickerData

/** 职业列表 */
class ProfessionListAdapter : BaseQuickAdapter<PickerData, BaseViewHolder>(R.layout.item_profession) {
    init {
        addChildClickViewIds(R.id.action_choose_profession)
    }

    override fun convert(holder: BaseViewHolder, item: PickerData) {
        holder.setText(R.id.tv_profession_name, item.title)
    }
}
