/*
 * Binds exchange plans whose amount label depends on the exchangeType fixed at construction, while
 * the icon and diamond cost are shown for every type.
 */
package com.fenlavia.moyan.adapter

import android.annotation.SuppressLint
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenlavia.moyan.R
import com.fenlavia.moyan.bean.charge.GoldCoin
import com.fenlavia.moyan.utils.ImageLoaderUtil

class ExchangeAdapter(private var exchangeType: Int) : BaseQuickAdapter<GoldCoin, BaseViewHolder>(
    R.layout.item_exchange_plan) {

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: GoldCoin) {
        ImageLoaderUtil.loadImgNoPlace(holder.getView<ImageView>(R.id.iv_income_icon), item.icon)
        // Type 0 shows a coin count, 1 shows the title with a day count, e.g. VIP and 30 give
        // VIP(30天), and 2 shows a price whose extra label appears only for first-time plans; any
        // other type leaves both views as the row already had them.
        when(exchangeType) {
            0 -> {
                holder.setGone(R.id.tv_recharge_extend, true)
                holder.setText(R.id.tv_exchange_amount, "${item.goldCoin}金币")
            }
            1 -> {
                holder.setGone(R.id.tv_recharge_extend, true)
                holder.setText(R.id.tv_exchange_amount, item.title + "(${item.vipDayTime}天)")
            }
            2 -> {
                holder.setGone(R.id.tv_recharge_extend, !item.isFirst)
                holder.setText(R.id.tv_exchange_amount, "¥${item.money}元")
            }
        }
        holder.setText(R.id.tv_exchange_diamond, "${item.diamonds}钻石")
    }
}
