/*
 * Shows a list of map POI results as rows with a name and address, and highlights one row as the
 * current choice. The chosen index is held only in this adapter. Callers read it with
 * getSelectPosition and change it with selectPosition, which redraws the whole list so both the
 * old row and the new row pick up their new colors.
 */
package com.fenlavia.moyan.adapter

import androidx.core.content.ContextCompat

import com.amap.api.services.core.PoiItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenlavia.moyan.R

class LocationAdapter : BaseQuickAdapter<PoiItem, BaseViewHolder>(R.layout.item_location) {

    /**
     * Starts at 0, so the first result shows as chosen until another row is picked.
     */
    private var selectIndex = 0

    fun getSelectPosition() = selectIndex

    fun selectPosition(selectIndex: Int) {
        this.selectIndex = selectIndex
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: PoiItem) {
        holder.setText(R.id.tv_location_name, item.title)
        holder.setText(R.id.tv_location_address, item.snippet.orEmpty())
        if (selectIndex == holder.absoluteAdapterPosition) {
            holder.setGone(R.id.iv_location_checked, false)
            holder.setTextColor(R.id.tv_location_name, ContextCompat.getColor(context, R.color.colorAccent))
            holder.setTextColor(R.id.tv_location_address, ContextCompat.getColor(context, R.color.colorAccent))
        } else {
            holder.setGone(R.id.iv_location_checked, true)
            holder.setTextColor(R.id.tv_location_name, ContextCompat.getColor(context, R.color.color_666))
            holder.setTextColor(R.id.tv_location_address, ContextCompat.getColor(context, R.color.color_999))
        }
    }

}
