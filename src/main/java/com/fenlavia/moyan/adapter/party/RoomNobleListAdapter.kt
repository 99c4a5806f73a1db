/*
 * Binds room members to a noble list that loads more pages; LoadMoreModule lets the
 * BaseQuickAdapter load-more support append pages to this adapter.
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

class RoomNobleListAdapter : BaseQuickAdapter<RoomMemberInfo, BaseViewHolder>(R.layout.item_room_noble_list),
    LoadMoreModule {

    init {
        // Avatar and detail taps are sent to the adapter's item-child-click listener rather than
        // to the row click listener.
        this.addChildClickViewIds(R.id.civ_user_avatar, R.id.action_goto_detail)
    }

    override fun convert(holder: BaseViewHolder, item: RoomMemberInfo) {
        val user: UserBasic? = item.partyUserBasic
        holder.setText(R.id.tv_user_name, user?.name)
        holder.getView<TextView>(R.id.tv_user_name).showRedName(user?.vipLevel ?: 0)
        ImageLoaderUtil.loadAvatar(holder.getView<ImageView>(R.id.civ_user_avatar), user?.avatar)
        // setVisible(false) makes the badge INVISIBLE rather than GONE, so it keeps its space and
        // the row layout does not shift.
        holder.setVisible(R.id.iv_user_certificate, user?.verified ?: false)
        ImageLoaderUtil.loadImgNoPlace(holder.getView<ImageView>(R.id.iv_vip_icon), user?.vipIcon)
        ImageLoaderUtil.loadImgNoPlace(holder.getView<ImageView>(R.id.iv_rich_icon), user?.richIcon)
    }
}
