/*
 * Binds each owned car to a row with its type title, a price line and its icon.
 */
package com.fenlavia.moyan.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenlavia.moyan.R
import com.fenlavia.moyan.bean.carbarn.CarBarnInfo
import com.fenlavia.moyan.utils.ImageLoaderUtil

/** 座驾列表: each car with its name and its first price. */
class CarBarnAdapter : BaseQuickAdapter<CarBarnInfo, BaseViewHolder>(R.layout.item_car_barn) {
    override fun convert(holder: BaseViewHolder, item: CarBarnInfo) {
        holder.setText(R.id.tv_car_name, item.carType?.title)
        // Only the first entry of carList prices the row, so amount 88 shows "￥88"; an empty
        // carList shows "已下架" instead.
        holder.setText(R.id.tv_car_content, item.carList.firstOrNull()?.let { "￥${it.amount}" } ?: "已下架")
        ImageLoaderUtil.loadImgNoPlace(holder.getView(R.id.iv_car_thumb), item.carType?.icon)
    }
}
