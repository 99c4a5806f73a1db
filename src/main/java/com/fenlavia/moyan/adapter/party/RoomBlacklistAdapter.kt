/*
 * Binds paged room-blacklist rows from RoomMemberInfo, registering avatar and remove-button taps
 * as child clicks for the host to handle. convert fills the name, vip-based name color, avatar,
 * verification badge and vip/rich icons from partyUserBasic, passing nulls or defaults when it is
 * missing.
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
 * @description:  房间黑名单
 */
class RoomBlacklistAdapter : BaseQuickAdapter<RoomMemberInfo, BaseViewHolder>(R.layout.item_room_blacklist),
    LoadMoreModule {

    init {
        addChildClickViewIds(R.id.civ_user_avatar, R.id.action_remove_blacklist)
    }

    override fun convert(holder: BaseViewHolder, item: RoomMemberInfo) {
        val partyUserBasic = item.partyUserBasic
        // The mic icon shows only when mikeStatus is 3; a null status counts as 0 and hides it.
        holder.setGone(R.id.iv_mike, (item.mikeStatus ?: 0) != 3)
        holder.setText(R.id.tv_user_name, partyUserBasic?.name)
        holder.getView<TextView>(R.id.tv_user_name)
            .showRedName(partyUserBasic?.vipLevel ?: 0)
        ImageLoaderUtil.loadAvatar(
            holder.getView(R.id.civ_user_avatar),
            partyUserBasic?.avatar
        )
        // setVisible hides the badge but keeps its layout space, unlike setGone above.
        holder.setVisible(R.id.iv_user_certificate, partyUserBasic?.verified ?: false)
        ImageLoaderUtil.loadImgNoPlace(
            holder.getView(R.id.iv_vip_icon),
            partyUserBasic?.vipIcon
        )
        ImageLoaderUtil.loadImgNoPlace(
            holder.getView(R.id.iv_rich_icon),
            partyUserBasic?.richIcon
        )
    }
}
