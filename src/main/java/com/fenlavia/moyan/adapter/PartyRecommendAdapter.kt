/*
 * Binds each recommended room to a card row showing its notice as the title, the owner name with a
 * room suffix, a popularity count and a thumbnail.
 */
package com.fenlavia.moyan.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenlavia.moyan.R
import com.fenlavia.moyan.bean.room.RoomRecommendInfo
import com.fenlavia.moyan.utils.ImageLoaderUtil

class PartyRecommendAdapter(data: MutableList<RoomRecommendInfo>) :
    BaseQuickAdapter<RoomRecommendInfo, BaseViewHolder>(R.layout.item_recommend_party, data) {
    override fun convert(holder: BaseViewHolder, item: RoomRecommendInfo) {
        holder.setText(R.id.tv_recommend_title, item.notice)
        holder.setText(R.id.tv_recommend_sub_title, item.name + "的房间")
        // Popularity is shown through its plain toString, with no grouping or abbreviation.
        holder.setText(R.id.tv_recommend_online_num, item.popularity.toString())
        // The thumbnail uses the avatar URL through the loader variant without a placeholder.
        ImageLoaderUtil.loadImgNoPlace(holder.getView(R.id.riv_party_thumb), item.avatar)
    }
}
