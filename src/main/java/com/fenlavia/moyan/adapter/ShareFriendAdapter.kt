package com.fenlavia.moyan.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenlavia.moyan.R
import com.fenlavia.moyan.bean.UserBasic
import com.fenlavia.moyan.utils.ImageLoaderUtil

/**
 * Share targets: avatar and name; a group chat (one with a groupId) carries the group tag.
 */
class ShareFriendAdapter : BaseQuickAdapter<UserBasic, BaseViewHolder>(R.layout.item_share_friends) {
    override fun convert(holder: BaseViewHolder, item: UserBasic) {
        ImageLoaderUtil.loadAvatar(holder.getView(R.id.iv_share_friend_avatar), item.avatar)
        holder.setText(R.id.tv_share_friend_name, item.name)
        holder.setGone(R.id.group_chat_tag, item.groupId.isNullOrEmpty())
    }
}
