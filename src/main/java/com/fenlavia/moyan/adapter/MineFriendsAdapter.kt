/*
 * Binds a pageable friends list showing each user's avatar, name, gender, verified mark, VIP icon
 * and intimacy value, with taps on the detail area sent to the child click listener. It fills the
 * same user fields from FollowData as the follow list does, but has no follow button.
 */
package com.fenlavia.moyan.adapter

import android.text.TextUtils
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenlavia.moyan.R
import com.fenlavia.moyan.bean.chat.FollowData
import com.fenlavia.moyan.kt.showRedName
import com.fenlavia.moyan.utils.ImageLoaderUtil

class MineFriendsAdapter : BaseQuickAdapter<FollowData, BaseViewHolder>(R.layout.item_mine_friends),
    LoadMoreModule {

    init {
        addChildClickViewIds(R.id.action_goto_detail)
    }

    override fun convert(holder: BaseViewHolder, item: FollowData) {
        val userInfo = item.userBasic
        holder.getView<TextView>(R.id.tv_friends_name).showRedName(userInfo.vipLevel)
        holder.setText(R.id.tv_friends_name, userInfo.name)
        holder.setEnabled(R.id.iv_friends_gender, userInfo.gender == 0)
        holder.setEnabled(R.id.iv_friends_verified, userInfo.verified)
        holder.setGone(R.id.iv_friends_verified, !userInfo.verified)
        // The VIP image is hidden whenever vipIcon is null or empty, while the loader is still
        // called with that value.
        holder.setGone(R.id.iv_friends_glamour, TextUtils.isEmpty(userInfo.vipIcon))
        ImageLoaderUtil.loadImgNoPlace(holder.getView(R.id.iv_friends_glamour), userInfo.vipIcon)
        holder.setText(R.id.tv_friends_point, "亲密度：" + item.intimacy)
        ImageLoaderUtil.loadAvatar(holder.getView(R.id.iv_friends_avatar), userInfo.avatar)
    }
}
