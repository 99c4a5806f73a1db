/*
 * Binds each RoomMemberInfo to a manager-list row, taking the name, avatar, badges and icons from
 * its partyUserBasic, which may be null.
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

class RoomManagerAdapter : BaseQuickAdapter<RoomMemberInfo, BaseViewHolder>(R.layout.item_room_manager) {

    init {
        // Taps on the avatar and the cancel button go to the item-child-click listener set on this
        // adapter, not to the row click listener.
        addChildClickViewIds(R.id.civ_user_avatar, R.id.action_cancel_manager)
    }

    override fun convert(holder: BaseViewHolder, item: RoomMemberInfo) {
        val user = item.partyUserBasic
        val mikeStatus = item.mikeStatus
        // Elvis binds tighter than !=, so a null status counts as 0, and the mic icon shows only
        // when the status is exactly 3.
        holder.setGone(R.id.iv_mike, mikeStatus ?: 0 != 3)
        holder.setText(R.id.tv_user_name, user?.name)
        holder.getView<TextView>(R.id.tv_user_name).showRedName(user?.vipLevel ?: 0)
        ImageLoaderUtil.loadAvatar(holder.getView<ImageView>(R.id.civ_user_avatar), user?.avatar)
        holder.setVisible(R.id.iv_user_certificate, user?.verified ?: false)
        ImageLoaderUtil.loadImgNoPlace(holder.getView<ImageView>(R.id.iv_vip_icon), user?.vipIcon)
        ImageLoaderUtil.loadImgNoPlace(holder.getView<ImageView>(R.id.iv_rich_icon), user?.richIcon)
    }
}
