/*
 * Binds each VIP privilege to a row with title, subtitle and icon, dimming rows the level lacks.
 */
package com.fenlavia.moyan.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenlavia.moyan.R
import com.fenlavia.moyan.bean.vip.VipPrivilege
import com.fenlavia.moyan.utils.ImageLoaderUtil

/** VIP privileges; those the level lacks are dimmed. */
class VipBenefitAdapter : BaseQuickAdapter<VipPrivilege, BaseViewHolder>(R.layout.item_vip_benefit) {
    override fun convert(holder: BaseViewHolder, item: VipPrivilege) {
        holder.setText(R.id.tv_benefit_title, item.title).setText(R.id.tv_benefit_subtitle, item.subTitle)
        ImageLoaderUtil.loadImgNoPlace(holder.getView(R.id.iv_benefit_icon), item.icon)
        // Alpha is set on both branches so a recycled row never keeps the dim of its last item.
        holder.itemView.alpha = if (item.hasAuth) 1f else 0.4f
    }
}
