/*
 * Binds room members to a ranked contribution list that loads more pages, where the row's adapter
 * position decides how its rank is shown: a medal image for the first three and a number for the
 * rest. Each row also shows the contributionValue and the user's name, avatar, badge and icons
 * from a partyUserBasic that may be null.
 */
package com.fenlavia.moyan.adapter.party

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenlavia.moyan.R
import com.fenlavia.moyan.bean.UserBasic
import com.fenlavia.moyan.bean.room.RoomMemberInfo
import com.fenlavia.moyan.kt.showRedName
import com.fenlavia.moyan.utils.ImageLoaderUtil

class RoomTodayContributionListAdapter : BaseQuickAdapter<RoomMemberInfo, BaseViewHolder>(R.layout.item_room_today_contribution_list),
    LoadMoreModule {

    init {
        this.addChildClickViewIds(R.id.civ_user_avatar, R.id.action_goto_detail)
    }

    override fun convert(holder: BaseViewHolder, item: RoomMemberInfo) {
        val user: UserBasic? = item.partyUserBasic
        // The top three ranks show a medal image, the others a number
        when (holder.absoluteAdapterPosition) {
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
                // Position 3 shows "4", and position 9 shows "10".
                holder.setText(R.id.tv_rank, (holder.absoluteAdapterPosition + 1).toString())
            }
        }
        holder.setText(R.id.tv_contribution_value, "贡献值：${item.contributionValue}")
        // Recycled holders keep the views of the row they showed before, so both rank views are
        // toggled on every bind. Exactly one of them shows, so stale content in the hidden one is
        // never seen.
        holder.setGone(R.id.iv_rank, holder.absoluteAdapterPosition > 2)
        holder.setGone(R.id.tv_rank, holder.absoluteAdapterPosition <= 2)
        holder.setText(R.id.tv_friends_name, user?.name)
        // A null user falls back to VIP level 0.
        holder.getView<TextView>(R.id.tv_friends_name).showRedName(user?.vipLevel ?: 0)
        ImageLoaderUtil.loadAvatar(holder.getView<ImageView>(R.id.civ_user_avatar), user?.avatar)
        holder.setVisible(R.id.iv_user_certificate, user?.verified ?: false)
        ImageLoaderUtil.loadImgNoPlace(holder.getView<ImageView>(R.id.iv_vip_icon), user?.vipIcon)
        ImageLoaderUtil.loadImgNoPlace(holder.getView<ImageView>(R.id.iv_rich_icon), user?.richIcon)
    }
}
