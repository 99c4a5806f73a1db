/*
 * Binds friends, fans or followed users for room sharing with name, avatar, verified mark and VIP
 * icon; row and avatar clicks reach the host as child clicks, and LoadMoreModule pages in more.
 */
package com.fenlavia.moyan.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenlavia.moyan.R
import com.fenlavia.moyan.bean.chat.FollowData
import com.fenlavia.moyan.utils.ImageLoaderUtil

/**
 * 分享房间给好友: 密友/粉丝/关注列表，点击行发送邀请，点击头像看主页
 */
class ShareRoom2FriendsAdapter : BaseQuickAdapter<FollowData, BaseViewHolder>(R.layout.item_room_share_list), LoadMoreModule {

    init {
        addChildClickViewIds(R.id.action_goto_detail, R.id.civ_friends_avatar)
    }

    override fun convert(holder: BaseViewHolder, item: FollowData) {
        val user = item.userBasic
        holder.setText(R.id.tv_friends_name, user.name)
        ImageLoaderUtil.loadAvatar(holder.getView(R.id.civ_friends_avatar), user.avatar)
        // setVisible keeps the mark's space when unverified, unlike setGone.
        holder.setVisible(R.id.iv_user_certificate, user.verified)
        ImageLoaderUtil.loadImgNoPlace(holder.getView(R.id.iv_noble_level), user.vipIcon)
    }
}
