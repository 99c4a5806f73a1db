/*
 * Renders one audience member per row: a mike icon when mikeStatus is 3, a name colored by vip
 * level through showRedName, the avatar, vip and rich icons, a certificate mark and a manager
 * button. LoadMoreModule supports paging in more rows.
 */
package com.fenlavia.moyan.adapter.party

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenlavia.moyan.R
import com.fenlavia.moyan.bean.room.RoomMemberInfo
import com.fenlavia.moyan.kt.showRedName
import com.fenlavia.moyan.utils.ImageLoaderUtil

/**
 * 房间在线观众列表适配器
 */
class RoomAudienceListAdapter : BaseQuickAdapter<RoomMemberInfo, BaseViewHolder>, LoadMoreModule {

    constructor() : super(R.layout.item_room_audience_list) {
        // Taps on the avatar and the detail view reach the adapter's child click listener.
        addChildClickViewIds(R.id.civ_user_avatar, R.id.action_goto_detail)
    }

    override fun convert(holder: BaseViewHolder, item: RoomMemberInfo) {
        val userBasic = item.partyUserBasic
        //是否有麦
        val hasMike = item.mikeStatus == 3
        holder.setGone(R.id.iv_mike, !hasMike)
        holder.setText(R.id.tv_user_name, userBasic?.name)
        holder.getView<TextView>(R.id.tv_user_name).showRedName(userBasic?.vipLevel ?: 0)
        ImageLoaderUtil.loadAvatar(holder.getView(R.id.civ_user_avatar), userBasic?.avatar)
        // setVisible hides with INVISIBLE, so the mark keeps its space when the user is unverified
        // or unknown.
        holder.setVisible(R.id.iv_user_certificate, userBasic?.verified ?: false)
        ImageLoaderUtil.loadImgNoPlace(holder.getView(R.id.iv_vip_icon), userBasic?.vipIcon)
        ImageLoaderUtil.loadImgNoPlace(holder.getView(R.id.iv_rich_icon), userBasic?.richIcon)
        holder.setGone(R.id.bt_manager, item.userType != 2)//userType为2时才显示管理按钮
    }

}
