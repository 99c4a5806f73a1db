/*
 * Binds room members to a numbered mic-management list, where each row's number comes from its
 * adapter position and the rest from a partyUserBasic that may be null.
 */
package com.fenlavia.moyan.adapter.party

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenlavia.moyan.R
import com.fenlavia.moyan.bean.room.RoomMemberInfo
import com.fenlavia.moyan.kt.showRedName
import com.fenlavia.moyan.utils.ImageLoaderUtil

class RoomMikeManageListAdapter : BaseQuickAdapter<RoomMemberInfo, BaseViewHolder>(R.layout.item_room_mike_manage_list) {
    init {
        // Avatar and detail taps reach the adapter's item-child-click listener along with the row
        // position.
        addChildClickViewIds(R.id.civ_user_avatar, R.id.action_goto_detail)
    }

    override fun convert(holder: BaseViewHolder, item: RoomMemberInfo) {
        // Position 0 shows "1"; the number is set only at bind time, so other rows are renumbered
        // only when they are bound again.
        holder.setText(R.id.tv_mike_number, (holder.absoluteAdapterPosition + 1).toString())
        holder.setText(R.id.tv_user_name, item.partyUserBasic?.name)
        holder.getView<TextView>(R.id.tv_user_name).showRedName(item.partyUserBasic?.vipLevel ?: 0)
        ImageLoaderUtil.loadAvatar(holder.getView<ImageView>(R.id.civ_user_avatar), item.partyUserBasic?.avatar)
        holder.setVisible(R.id.iv_user_certificate, item.partyUserBasic?.verified ?: false)
        // The VIP icon is removed from the layout when its URL is null or empty, while the rich
        // icon stays either way.
        holder.setGone(R.id.iv_vip_icon, item.partyUserBasic?.vipIcon.isNullOrEmpty())
        ImageLoaderUtil.loadImgNoPlace(holder.getView<ImageView>(R.id.iv_vip_icon), item.partyUserBasic?.vipIcon)
        ImageLoaderUtil.loadImgNoPlace(holder.getView<ImageView>(R.id.iv_rich_icon), item.partyUserBasic?.richIcon)
    }
}
