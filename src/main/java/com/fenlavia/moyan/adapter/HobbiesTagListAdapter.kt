/*
 * Lists hobby labels as colored tags, cycling through five color pairs from Config by row
 * position. Each tag's enabled state mirrors its label's check flag. loadSelectLabel collects the
 * checked labels in list order.
 */
package com.fenlavia.moyan.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenlavia.moyan.R
import com.fenlavia.moyan.common.Config
import java.util.ArrayList

class HobbiesTagListAdapter : BaseQuickAdapter<HobbiesLabel, BaseViewHolder>(R.layout.item_hobbies_tag_list) {

    /**
     * Scans the whole current data list and returns a new list; it is empty if nothing is checked.
     */
    fun loadSelectLabel(): List<HobbiesLabel> {
        val list: MutableList<HobbiesLabel> = ArrayList()
        for (datum in data) {
            if (datum.check) {
                list.add(datum)
            }
        }
        return list
    }

    override fun convert(holder: BaseViewHolder, item: HobbiesLabel) {
        // Position 7 gives index 2, so the Config color lists must hold at least five entries.
        val colorIndex = holder.absoluteAdapterPosition % 5
        holder.setText(R.id.tv_word, item.name)
        val roundBg = Config.colorBgList[colorIndex]
        holder.setBackgroundResource(R.id.tv_word, roundBg)
        holder.setTextColor(R.id.tv_word, Config.colorTxtList[colorIndex])
        // A change to item.check shows only after the row is rebound.
        holder.setEnabled(R.id.tv_word, item.check)
    }
}
