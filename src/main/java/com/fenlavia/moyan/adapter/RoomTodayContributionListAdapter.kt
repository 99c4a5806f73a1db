/*
 * Shows today's contribution ranking for a room from follow records: the row position decides
 * whether a medal image or a rank number appears, and the rest of the row shows the user's name,
 * avatar and badges. Paging comes from LoadMoreModule, and avatar and detail taps go to the
 * child-click listener.
 */
package com.fenlavia.moyan.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenlavia.moyan.R
import com.fenlavia.moyan.bean.chat.FollowData
import com.fenlavia.moyan.kt.showRedName
import com.fenlavia.moyan.utils.ImageLoaderUtil

class RoomTodayContributionListAdapter :
    BaseQuickAdapter<FollowData, BaseViewHolder>(R.layout.item_room_today_contribution_list),
    LoadMoreModule {

    init {
        addChildClickViewIds(R.id.civ_friends_avatar, R.id.action_goto_detail)
    }

    override fun convert(holder: BaseViewHolder, item: FollowData) {
        val userInfo = item.userBasic

        // The first three ranks show a medal image, the rest a number
        when (holder.adapterPosition) {
            0 -> {
                holder.setImageResource(R.id.iv_rank, R.mipmap.img_room_contribution_1)
            }
            1 -> {
                holder.setImageResource(R.id.iv_rank, R.mipmap.img_room_contribution_2)
            }
            2 -> {
                holder.setImageResource(R.id.iv_rank, R.mipmap.img_room_contribution_3)
            }
            else -> {
                // The rank is one-based, so position 3 shows "4".
                holder.setText(R.id.tv_rank, (holder.adapterPosition + 1).toString())
            }
        }
        // Both views are toggled on every bind because recycled holders keep the previous row's
        // visibility; position 1 shows the second medal and hides tv_rank, while position 5 hides
        // iv_rank and shows "6".
        holder.setGone(R.id.iv_rank, holder.adapterPosition > 2)
        holder.setGone(R.id.tv_rank, holder.adapterPosition <= 2)

        holder.setText(R.id.tv_friends_name, userInfo.name)
        // The name is styled by VIP level after its text is set.
        holder.getView<TextView>(R.id.tv_friends_name).showRedName(userInfo.vipLevel)

        ImageLoaderUtil.loadAvatar(context, holder.getView(R.id.civ_friends_avatar), userInfo.avatar, userInfo.gender)
        // The certificate badge follows verified and keeps its space when hidden.
        holder.setVisible(R.id.iv_user_certificate, userInfo.verified)
        ImageLoaderUtil.loadImgNoPlace(context, holder.getView(R.id.iv_noble_level), userInfo.vipIcon)
        ImageLoaderUtil.loadImgNoPlace(context, holder.getView(R.id.iv_friends_glamour), userInfo.vipIcon)
    }
}
