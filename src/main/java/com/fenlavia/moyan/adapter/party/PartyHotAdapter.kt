/*
 * Renders a paged room card from RoomRecommendInfo: a sex-based label, avatar, title, owner name
 * and popularity, then a row of overlapping guest avatars built in code. An empty guest list shows
 * the waiting label instead, and a null list shows neither the label nor any avatars.
 */
package com.fenlavia.moyan.adapter.party

import android.content.res.ColorStateList
import android.graphics.Color
import android.widget.FrameLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.imageview.ShapeableImageView
import com.fenlavia.moyan.R
import com.fenlavia.moyan.bean.room.RoomRecommendInfo
import com.fenlavia.moyan.kt.getColor
import com.fenlavia.moyan.utils.ImageLoaderUtil
import com.blankj.utilcode.util.SizeUtils

class PartyHotAdapter : BaseQuickAdapter<RoomRecommendInfo, BaseViewHolder>, LoadMoreModule {

    constructor() : super(R.layout.item_hot_party)

    override fun convert(holder: BaseViewHolder, item: RoomRecommendInfo) {
        if (item.sex == 0) {
            //女神房
            holder.setBackgroundResource(R.id.tv_female_room, R.drawable.shape_female_label_bg)
            holder.setText(R.id.tv_female_room, "女神房")
        } else {
            //男神房
            holder.setBackgroundResource(R.id.tv_female_room, R.drawable.shape_male_label_bg)
            holder.setText(R.id.tv_female_room, "男神房")
        }
        ImageLoaderUtil.loadAvatar(holder.getView(R.id.riv_party_thumb), item.avatarUrl)
        holder.setText(R.id.tv_hot_title, item.name)
        holder.setText(R.id.tv_hot_sub_title, "${item.userName ?: "无名"}的房间")
        holder.setText(R.id.tv_hot_online_num, "${item.popularity}人")

        ImageLoaderUtil.loadAvatar(holder.getView(R.id.civ_hot_thumb), item.avatarUrl)

        val avatarContainer = holder.getView<FrameLayout>(R.id.fl_hot_avatar_container)
        // Cleared first because a recycled holder still holds the avatars of the card it showed
        // before.
        avatarContainer.removeAllViews()
        val waiting = item.guest?.isEmpty() == true //无人等待连麦
        if (waiting) {
            holder.setGone(R.id.tv_waiting_play, false)
            // The text color is chosen by sex 1 versus anything else, unlike the label above,
            // which tests sex 0.
            val textColor = getColor(
                if (item.sex == 1) R.color.colorAccent
                else R.color.color_EA76FC
            )
            holder.setTextColor(R.id.tv_waiting_play, textColor)
        } else {
            holder.setGone(R.id.tv_waiting_play, true)
            (0 until (item.guest?.size ?: 0)).forEach { i ->
                val imageView = ShapeableImageView(context)
                // The !! holds because this loop only runs when guest has at least one element.
                ImageLoaderUtil.loadImg(imageView, item.guest!![i])
                imageView.setStrokeColor(ColorStateList.valueOf(Color.WHITE))
                imageView.setStrokeWidth(2f)
                imageView.setPadding(1, 1, 1, 1)
                // A lower z for each later avatar keeps the first guest drawn on top.
                imageView.z = -i * 100f
                val lp = FrameLayout.LayoutParams(SizeUtils.dp2px(32f), SizeUtils.dp2px(32f))
                imageView.layoutParams = lp
                // Each avatar shifts by half its 32dp width, so with three guests the starts are
                // 0, 16 and 32dp and each earlier avatar covers half of the next.
                lp.marginStart = i * (SizeUtils.dp2px(32f) / 2)
                avatarContainer.addView(imageView)
            }
        }
    }

}
