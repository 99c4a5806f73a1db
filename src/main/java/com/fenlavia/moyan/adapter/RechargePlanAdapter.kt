/*
 * Shows recharge plan cards and keeps track of the single card that is highlighted. A card's type
 * picks one of three fixed layouts or a priced plan built from its own fields. After that, every
 * card compares its adapter position with selectPlan to set its selected look. Callers move the
 * highlight through selectPlan(position), which rebinds every row.
 */
package com.fenlavia.moyan.adapter

import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenlavia.moyan.R
import com.fenlavia.moyan.bean.RechargePlanInfo
import com.fenlavia.moyan.utils.ImageLoaderUtil

class RechargePlanAdapter : BaseQuickAdapter<RechargePlanInfo, BaseViewHolder>(R.layout.item_recharge_plan) {
    /**
     * Adapter position of the highlighted card. It starts at 0, so the first card is selected
     * before any call.
     */
    var selectPlan = 0
    /**
     * True when the adapter holds at least one plan.
     */
    fun isNotEmpty(): Boolean {
        return data.size > 0
    }

    fun selectPlan(position: Int) {
        this.selectPlan = position
        // A full refresh is used because both the old and the new highlighted rows must be
        // rebound.
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: RechargePlanInfo) {
        // Holders are reused across types, so each branch sets every view it touches. Type 187
        // clears the texts, the icon and the drawable, which leaves a blank card.
        when (item.type) {
            187 -> {
                holder.setText(R.id.tv_recharge_coin, "")
                holder.setText(R.id.tv_recharge_money, "")
                holder.setGone(R.id.tv_recharge_extend, true)
                holder.setImageResource(R.id.iv_coin_icon, 0)
                holder.getView<TextView>(R.id.tv_recharge_coin)
                    .setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
            }

            188 -> {
                //任务
                holder.setText(R.id.tv_recharge_coin, "任务赚钱")
                holder.setText(R.id.tv_recharge_money, "免费")
                holder.setGone(R.id.tv_recharge_extend, true)
                holder.setImageResource(R.id.iv_coin_icon, R.mipmap.icon_recharge_coin)
                holder.getView<TextView>(R.id.tv_recharge_coin)
                    .setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.icon_coin, 0, 0, 0)
            }

            189 -> {
                //邀请
                holder.setText(R.id.tv_recharge_coin, "邀请赚钱")
                holder.setText(R.id.tv_recharge_money, "免费")
                holder.setGone(R.id.tv_recharge_extend, true)
                holder.setImageResource(R.id.iv_coin_icon, R.mipmap.icon_invite_money)
                holder.getView<TextView>(R.id.tv_recharge_coin)
                    .setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.icon_coin, 0, 0, 0)
            }

            else -> {
                // The bonus label is hidden only when extendGoldCoin is 0, yet its text is still
                // set from item.text.
                holder.setGone(R.id.tv_recharge_extend, item.extendGoldCoin == 0)
                holder.setText(R.id.tv_recharge_coin, item.actualGoldCoin.toString())
                holder.setText(R.id.tv_recharge_money, "¥${item.amount}")
                holder.setText(R.id.tv_recharge_extend, item.text)
                ImageLoaderUtil.loadImgNoPlace(holder.getView<ImageView>(R.id.iv_coin_icon), item.icon)
                holder.getView<TextView>(R.id.tv_recharge_coin)
                    .setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.icon_coin, 0, 0, 0)
            }
        }
        // Selection is matched on absoluteAdapterPosition, so selectPlan must be given positions
        // counted the same way. For example, with selectPlan at 2, only the card at position 2
        // gets a selected container and coin text, and only it shows iv_plan_select.
        holder.getView<RelativeLayout>(R.id.rl_plan_container).isSelected =
            holder.absoluteAdapterPosition == selectPlan
        holder.getView<TextView>(R.id.tv_recharge_coin).isSelected =
            holder.absoluteAdapterPosition == selectPlan
        holder.setGone(R.id.iv_plan_select, holder.absoluteAdapterPosition != selectPlan)
    }
}
