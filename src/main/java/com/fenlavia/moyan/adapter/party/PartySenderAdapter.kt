/*
 * Renders a selectable avatar row of room members, styled by each item's select flag and labeled
 * "房主" when userType is 1, or by seat number otherwise. The select flag lives on the
 * RoomMemberInfo objects themselves, so the helpers read and write the same state the rows
 * display.
 */
package com.fenlavia.moyan.adapter.party

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenlavia.moyan.R
import com.fenlavia.moyan.bean.room.RoomMemberInfo
import com.fenlavia.moyan.kt.getColor
import com.fenlavia.moyan.utils.ImageLoaderUtil

class PartySenderAdapter : BaseQuickAdapter<RoomMemberInfo, BaseViewHolder> {

    constructor() : super(R.layout.item_party_sender)

    override fun convert(holder: BaseViewHolder, item: RoomMemberInfo) {
        if (item.select) {
            holder.setBackgroundResource(R.id.rl_sender_container, R.drawable.shape_circle_accent_bold_border)
            holder.setBackgroundResource(R.id.tv_sender_name, R.drawable.shape_accent_bg_x12)
            holder.setTextColor(R.id.tv_sender_name, getColor(R.color.color_white))
        } else {
            holder.setBackgroundResource(R.id.rl_sender_container, R.drawable.shape_circle_accent_border)
            holder.setBackgroundResource(R.id.tv_sender_name, R.drawable.shape_white_bg_x12)
            holder.setTextColor(R.id.tv_sender_name, getColor(R.color.colorAccent))
        }
        ImageLoaderUtil.loadAvatar(holder.getView(R.id.civ_sender_avatar), item.partyUserBasic?.avatar)
        if (item.userType != 1) {
            holder.setText(R.id.tv_sender_name, "${item.number}麦")
        } else {
            holder.setText(R.id.tv_sender_name, "房主")
        }
    }

    /**
     * Kotlin's all returns true for an empty list, so having no members counts as all selected.
     */
    fun isSelectAll(): Boolean {
        return data.all { it.select }
    }

    fun selectAllSender(selectAll: Boolean) {
        // This changes every item's flag, so the whole list is refreshed rather than single rows.
        data.forEach { it.select = selectAll }
        notifyDataSetChanged()
    }

    /**
     * Returns the selected items in list order; they are the adapter's own objects, not copies.
     */
    fun loadSelectSender(): List<RoomMemberInfo> {
        val select = mutableListOf<RoomMemberInfo>()
        data.forEach {
            if (it.select) select.add(it)
        }
        return select
    }

}
