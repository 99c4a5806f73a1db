/*
 * Binds the user's owned car rows: name, expiry date, icon, and a use button whose text,
 * background and color follow the ownership status. A second button offers renewal or purchase.
 * Taps on the use button, the buy button and the thumbnail go to the child click listener
 * registered in init, so the host screen decides what each tap does.
 */
package com.fenlavia.moyan.adapter

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenlavia.moyan.R
import com.fenlavia.moyan.bean.carbarn.CarBarnInfo
import com.fenlavia.moyan.kt.millis2StringFormat
import com.fenlavia.moyan.utils.ImageLoaderUtil

/**
 * 我的-我的座驾
 */

class MineCarBarnAdapter :
    BaseQuickAdapter<CarBarnInfo, BaseViewHolder>(R.layout.item_mine_car_barn) {

    init {
        addChildClickViewIds(R.id.tv_car_use, R.id.tv_buy_car, R.id.iv_car_thumb)
    }

    override fun convert(holder: BaseViewHolder, item: CarBarnInfo) {
        holder.setText(R.id.tv_car_name, item.carType?.title)
        holder.setText(R.id.tv_car_content, "${item.my?.endTime?.millis2StringFormat("yyyy-MM-dd")}到期")
        ImageLoaderUtil.loadImgNoPlace(holder.getView(R.id.iv_car_thumb), item.carType?.icon)
        // Every branch of the when below assigns this, so it is set exactly once before the shared
        // setText that follows the block.
        val useText: String
        when (item.my?.status) {
            CarBarnState.UNUSERED.state -> {
                holder.setGone(R.id.tv_buy_car, true)
                useText = "使用"
                holder.setBackgroundResource(R.id.tv_car_use, R.drawable.shape_btn_click)
                holder.setTextColor(R.id.tv_car_use, ContextCompat.getColor(context, R.color.color_white))
            }
            CarBarnState.USERING.state -> {
                holder.setGone(R.id.tv_buy_car, false)
                holder.setText(R.id.tv_buy_car, "续费")
                useText = "使用中"
                holder.setBackgroundResource(R.id.tv_car_use, R.drawable.shape_search_bg)
                holder.setTextColor(R.id.tv_car_use, ContextCompat.getColor(context, R.color.color_999))
            }
            else -> {
                holder.setGone(R.id.tv_buy_car, false)
                holder.setText(R.id.tv_buy_car, "购买")
                useText = "已失效"
                holder.setBackgroundResource(R.id.tv_car_use, R.drawable.shape_search_bg)
                holder.setTextColor(R.id.tv_car_use, ContextCompat.getColor(context, R.color.color_999))
            }
        }
        holder.setText(R.id.tv_car_use, useText)
    }

}
