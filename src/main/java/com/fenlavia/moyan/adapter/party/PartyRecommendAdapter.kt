/*
 * Renders a recommendation slot: roomNumber 0 turns the item into a placeholder with fixed texts
 * and a reserve-seat image, and any other value shows the room's notice, owner name, popularity
 * and avatar.
 */
package com.fenlavia.moyan.adapter.party

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenlavia.moyan.R
import com.fenlavia.moyan.bean.room.RoomRecommendInfo
import com.fenlavia.moyan.utils.ImageLoaderUtil

class PartyRecommendAdapter : BaseQuickAdapter<RoomRecommendInfo, BaseViewHolder> {

    constructor() : super(R.layout.item_recommend_party)

    override fun convert(holder: BaseViewHolder, item: RoomRecommendInfo) {
        if (item.roomNumber == 0) {
            //当前房间号为空
            holder.setGone(R.id.tv_recommend_label, true)
            holder.setText(R.id.tv_recommend_title, "虚位以待")
            holder.setText(R.id.tv_recommend_sub_title, "点击我也要上推荐")
            holder.setGone(R.id.rl_online_num, true)
            ImageLoaderUtil.loadImgNoPlace(holder.getView(R.id.riv_party_thumb), R.mipmap.img_reserve_seat)
        } else {
            holder.setGone(R.id.tv_recommend_label, false)
            holder.setGone(R.id.rl_online_num, false)
            holder.setText(R.id.tv_recommend_title, item.notice)
            // A null userName falls back to the fixed name text.
            holder.setText(R.id.tv_recommend_sub_title, "${item.userName ?: "无名"}的房间")
            holder.setText(R.id.tv_recommend_online_num, item.popularity.toString())
            ImageLoaderUtil.loadImgNoPlace(holder.getView(R.id.riv_party_thumb), item.avatarUrl)
        }
    }

}
