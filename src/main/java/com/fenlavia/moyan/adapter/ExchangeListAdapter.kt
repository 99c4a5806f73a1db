/*
 * Binds paged exchange record rows with the same row layout and status colouring as the history
 * list, but reads the time from createTime.
 */
package com.fenlavia.moyan.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenlavia.moyan.R
import com.fenlavia.moyan.bean.ExchangeRecordInfo
import com.fenlavia.moyan.kt.millis2StringFormat

class ExchangeListAdapter: BaseQuickAdapter<ExchangeRecordInfo, BaseViewHolder>(R.layout.item_exchage_list),
    LoadMoreModule {
    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: ExchangeRecordInfo) {
        holder.setText(R.id.tv_exchange_record_amount, "¥" + item.amount)
        // The pattern renders year-month-day with hours and minutes and no seconds.
        holder.setText(R.id.tv_exchange_record_time, item.createTime.millis2StringFormat("yyyy-MM-dd HH:mm"))
        holder.setText(R.id.tv_exchange_record_state, item.statusText)
        // Codes 2, 4 and 6 get the first colour with no arrow, 3, 5, 7 and 8 get the second colour
        // and a visible arrow, and any other code, including 0 or negatives, gets the third colour
        // with no arrow.
        when(item.status) {
            2,4,6 -> {
                holder.setTextColor(R.id.tv_exchange_record_state, Color.parseColor("#15C211"))
                holder.setVisible(R.id.iv_exchange_record_arrow, false)
            }
            3,5,7,8 -> {
                holder.setTextColor(R.id.tv_exchange_record_state, Color.parseColor("#FF2439"))
                holder.setVisible(R.id.iv_exchange_record_arrow, true)
            }
            else -> {
                holder.setTextColor(R.id.tv_exchange_record_state, Color.parseColor("#FFE44C"))
                holder.setVisible(R.id.iv_exchange_record_arrow, false)
            }
        }
    }
}
