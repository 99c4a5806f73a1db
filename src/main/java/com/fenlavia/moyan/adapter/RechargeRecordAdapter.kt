/*
 * Binds paged recharge records into the same row layout as the history list, showing a title
 * rendered from HTML, a formatted creation time and a colored amount.
 */
package com.fenlavia.moyan.adapter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenlavia.moyan.R
import com.fenlavia.moyan.bean.RechargeRecordInfo
import com.fenlavia.moyan.kt.formatNoZero
import com.fenlavia.moyan.kt.fromHtml
import com.fenlavia.moyan.kt.millis2StringFormat

class RechargeRecordAdapter :
    BaseQuickAdapter<RechargeRecordInfo, BaseViewHolder>(R.layout.item_recharge_history), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: RechargeRecordInfo) {
        holder.setText(R.id.tv_recharge_history_title, item.text.fromHtml())
        holder.setText(
            R.id.tv_recharge_history_time,
            item.createTime.millis2StringFormat("yyyy-MM-dd HH:mm:ss")
        )
        // A positive amount is prefixed with a plus and shown in red. Zero and negative amounts
        // get no added sign and use the neutral color, so any minus comes from the number's own
        // string form.
        if (item.amount > 0) {
            holder.setText(
                R.id.tv_recharge_history_amount,
                "+${item.amount.toString().formatNoZero()}金币"
            )
            holder.setTextColor(R.id.tv_recharge_history_amount, ContextCompat.getColor(context, R.color.color_red))
        } else {
            holder.setTextColor(R.id.tv_recharge_history_amount, ContextCompat.getColor(context, R.color.color_333))
            holder.setText(
                R.id.tv_recharge_history_amount,
                "${item.amount.toString().formatNoZero()}金币"
            )
        }
    }
}
