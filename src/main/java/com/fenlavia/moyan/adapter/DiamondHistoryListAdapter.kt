/*
 * Binds diamond history rows with a title, a formatted creation time and a signed amount whose
 * color shows income versus spending. All amounts go through one shared NumberFormat.
 * LoadMoreModule adds paged loading at the bottom.
 */
package com.fenlavia.moyan.adapter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenlavia.moyan.R
import com.fenlavia.moyan.bean.RechargeHistoryInfo
import com.fenlavia.moyan.kt.fromHtml
import com.fenlavia.moyan.kt.millis2StringFormat
import java.text.NumberFormat

class DiamondHistoryListAdapter : BaseQuickAdapter<RechargeHistoryInfo, BaseViewHolder> (R.layout.item_recharge_history),
  LoadMoreModule {
  /**
   * init sets this shared formatter to no grouping and at most two decimals, so 1234.567 shows as
   * 1234.57 in a dot-decimal locale.
   */
  private val instance = NumberFormat.getInstance()

  init {
    instance.isGroupingUsed = false
    instance.maximumFractionDigits = 2
  }

  override fun convert(holder: BaseViewHolder, item: RechargeHistoryInfo) {
    // Rows with userId 0 show typeName and all others show text, both parsed as HTML.
    holder.setText(R.id.tv_recharge_history_title, if (item.userId == 0) item.typeName.fromHtml() else item.text.fromHtml())
    holder.setText(R.id.tv_recharge_history_time, item.timeCreated.millis2StringFormat("yyyy-MM-dd HH:mm:ss"))

    // A positive income is shown in red with a plus sign. Otherwise pay is shown in the dark color
    // with a minus sign, for example 12.5 becomes "-12.5钻石", except that a pay of exactly 0.0 gets
    // no sign.
    if (item.income > 0) {
      holder.setTextColor(R.id.tv_recharge_history_amount, ContextCompat.getColor(context, R.color.color_red))
      holder.setText(R.id.tv_recharge_history_amount, "+${instance.format(item.income)}钻石")
    } else {
      holder.setTextColor(R.id.tv_recharge_history_amount, ContextCompat.getColor(context, R.color.color_333))
      holder.setText(R.id.tv_recharge_history_amount, if (item.pay != 0.0) "-${instance.format(item.pay)}钻石" else "${instance.format(item.pay)}钻石")
    }
  }
}
