/*
 * Binds one coin transaction per row of a paged list into the shared item_recharge_history layout,
 * with LoadMoreModule turning on the adapter library's load-more support. Each bind sets a title,
 * the creation time and a signed, colored amount, and no state is kept between rows.
 */
package com.fenlavia.moyan.adapter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenlavia.moyan.R
import com.fenlavia.moyan.bean.RechargeHistoryInfo
import com.fenlavia.moyan.kt.formatNoZero
import com.fenlavia.moyan.kt.fromHtml
import com.fenlavia.moyan.kt.millis2StringFormat

class RechargeHistoryAdapter :
    BaseQuickAdapter<RechargeHistoryInfo, BaseViewHolder>(R.layout.item_recharge_history), LoadMoreModule {
    /**
     * Rows are recycled, so each branch below sets both the color and the text of the amount;
     * leaving out either would show a value left over from an earlier row.
     */
    override fun convert(holder: BaseViewHolder, item: RechargeHistoryInfo) {
        // Entries whose userId is 0 show typeName, and all others show text; either one is parsed
        // as HTML before display.
        holder.setText(
            R.id.tv_recharge_history_title,
            (if (item.userId==0) item.typeName else item.text).fromHtml()
        )
        holder.setText(
            R.id.tv_recharge_history_time,
            item.timeCreated.millis2StringFormat("yyyy-MM-dd HH:mm:ss")
        )
        // Only a positive income counts as a credit and shows in red with a plus. An income of 0
        // or less falls through to showing pay, with a minus, in the neutral color.
        if (item.income > 0) {
            holder.setTextColor(R.id.tv_recharge_history_amount, ContextCompat.getColor(context, R.color.color_red))
            holder.setText(
                R.id.tv_recharge_history_amount,
                "+${item.income.toString().formatNoZero()}金币"
            )
        } else {
            holder.setTextColor(R.id.tv_recharge_history_amount, ContextCompat.getColor(context, R.color.color_333))
            holder.setText(
                R.id.tv_recharge_history_amount,
                "-${item.pay.toString().formatNoZero()}金币"
            )
        }
    }
}
