/*
 * Binds the party banner list item by filling its Banner view with the item's bannerInfoList
 * through a BannerImageAdapter each time convert runs.
 */
package com.fenlavia.moyan.adapter.provider

import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.youth.banner.Banner
import com.fenlavia.moyan.R
import com.fenlavia.moyan.adapter.BannerImageAdapter
import com.fenlavia.moyan.bean.launch.BannerInfo
import com.fenlavia.moyan.bean.room.PartyBannerMulti

class BannerItemBinder : QuickItemBinder<PartyBannerMulti>() {
    override fun convert(holder: BaseViewHolder, data: PartyBannerMulti) {
        holder.getView<Banner<BannerInfo, BannerImageAdapter>>(R.id.banner_party).apply {
            // A new adapter is built on every bind, so a recycled holder shows only the current
            // item's banners.
            setAdapter(BannerImageAdapter(context, data.bannerInfoList))
            // Banner clicks are ignored
            setOnBannerListener { _, _ -> }
        }
    }

    override fun getLayoutId(): Int = R.layout.item_party_banner
}
