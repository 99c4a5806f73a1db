/*
 * Binds paged exchange history rows with amount, formatted creation time and status text,
 * colouring the status and showing a trailing arrow according to the numeric status code.
 */
package com.fenlavia.moyan.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenlavia.moyan.R
import com.fenlavia.moyan.bean.ExchangeHistoryInfo
import com.fenlavia.moyan.kt.millis2StringFormat

class ExchangeHistoryListAdapter: BaseQuickAdapter<ExchangeHistoryInfo, BaseViewHolder>(R.layout.item_exchage_list),
    LoadMoreModule {
    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: ExchangeHistoryInfo) {
        holder.setText(R.id.tv_exchange_record_amount, "¥" + item.amount)
        holder.setText(R.id.tv_exchange_record_time, item.timeCreated.millis2StringFormat("yyyy-MM-dd HH:mm"))
        holder.setText(R.id.tv_exchange_record_state, item.statusText)
        // Every branch sets both the colour and the arrow so a recycled row never keeps the
        // previous row's state; only statuses 3, 5, 7 and 8 show the arrow, and unlisted codes
        // fall to the third colour.
        when(item.status) {
            2,4,6 -> {
                holder.setTextColor(R.id.tv_exchange_record_state, Color.parseColor("#15C211"))
                // setVisible(false) makes the arrow invisible rather than gone, so it still keeps
                // its space and rows stay aligned.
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
