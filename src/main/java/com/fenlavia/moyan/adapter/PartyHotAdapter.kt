/*
 * Binds recommended party rooms into cards whose colours and label depend on the host's sex value.
 * Text fields come straight from the item. The guest avatars are rebuilt on every bind as
 * CircleImageViews inside a FrameLayout, offset and layered so they overlap. A "waiting" label,
 * tinted to match the room type, shows instead when there are no guests.
 */
package com.fenlavia.moyan.adapter

import android.graphics.Color
import android.widget.FrameLayout

import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenlavia.moyan.R
import com.fenlavia.moyan.bean.room.RoomRecommendInfo
import com.fenlavia.moyan.kt.getColor
import com.fenlavia.moyan.utils.ImageLoaderUtil

import de.hdodenhof.circleimageview.CircleImageView

class PartyHotAdapter(data: MutableList<RoomRecommendInfo>) : BaseQuickAdapter<RoomRecommendInfo, BaseViewHolder>(R.layout.item_hot_party, data) {

    override fun convert(holder: BaseViewHolder, item: RoomRecommendInfo) {
        // A sex of 0 gets the female styling, and any other value, including unexpected ones,
        // falls through to the male styling.
        if (item.sex == 0) {
            holder.setBackgroundResource(R.id.rl_hot_container, R.drawable.shape_female_bg_x10)
            holder.setBackgroundResource(R.id.tv_female_room, R.drawable.shape_female_label_bg)
            holder.setText(R.id.tv_female_room, "女神房")
        } else {
            holder.setBackgroundResource(R.id.rl_hot_container, R.drawable.shape_male_bg_x10)
            holder.setBackgroundResource(R.id.tv_female_room, R.drawable.shape_male_label_bg)
            holder.setText(R.id.tv_female_room, "男神房")
        }
        holder.setText(R.id.tv_hot_title, item.notice)
        holder.setText(R.id.tv_hot_sub_title, item.name + "的房间")
        holder.setText(R.id.tv_hot_online_num, "${item.popularity}人")
        ImageLoaderUtil.loadAvatar(holder.getView(R.id.civ_hot_thumb), item.avatar)

        val mContainer: FrameLayout = holder.getView(R.id.fl_hot_avatar_container)
        // Holders are recycled, so old avatar views must be removed first, or avatars from the
        // previously bound room would pile up.
        mContainer.removeAllViews()
        // Both a null and an empty guest list take this branch.
        if (item.guest.isNullOrEmpty()) {
            holder.setGone(R.id.tv_waiting_play, false)
            holder.setTextColor(R.id.tv_waiting_play, getColor(if (item.sex == 0) R.color.colorAccent else R.color.color_EA76FC))
        } else {
            holder.setGone(R.id.tv_waiting_play, true)
            for (i in item.guest!!.indices) {
                val mRankImg = CircleImageView(context)
                ImageLoaderUtil.loadImg(mRankImg, item.guest?.get(i)?.userBasic?.avatar)
                mRankImg.borderColor = Color.WHITE
                mRankImg.borderWidth = SizeUtils.dp2px(2F)
                // Later guests get a lower z, so earlier avatars draw on top: index 0 sits at z 0
                // and index 1 at z -100.
                mRankImg.z = -(i.toFloat() * 100)
                val layoutParams = FrameLayout.LayoutParams(SizeUtils.dp2px(32F), SizeUtils.dp2px(32F))
                mRankImg.layoutParams = layoutParams
                // Each avatar shifts by half the 32dp width times its index, so neighbours overlap
                // by half. Index 2, for example, starts one full avatar width (in px) from the
                // left edge.
                layoutParams.marginStart = SizeUtils.dp2px(32F) / 2 * i
                mContainer.addView(mRankImg)
            }
        }
    }
}
