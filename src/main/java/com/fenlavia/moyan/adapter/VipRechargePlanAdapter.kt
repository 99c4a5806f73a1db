/*
 * Binds VIP price plans to rows of period title, price and an extra label.
 */
package com.fenlavia.moyan.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenlavia.moyan.R
import com.fenlavia.moyan.bean.vip.VipPrice

/** VIP price plans: period, price and an optional label. */
class VipRechargePlanAdapter : BaseQuickAdapter<VipPrice, BaseViewHolder>(R.layout.item_vip_recharge_plan) {
    override fun convert(holder: BaseViewHolder, item: VipPrice) {
        // The price gets a yuan sign, so 30 shows "￥30"; the label is hidden when text is empty.
        holder.setText(R.id.tv_vip_recharge_month, item.title)
            .setText(R.id.tv_vip_recharge_price, "￥${item.price}")
            .setText(R.id.tv_recharge_extend, item.text)
            .setGone(R.id.tv_recharge_extend, item.text.isEmpty())
    }
}
