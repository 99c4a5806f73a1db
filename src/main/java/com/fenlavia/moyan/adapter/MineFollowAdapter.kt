/*
 * Binds a pageable list of users with avatar, name, verified mark, gender, VIP icon and a follow
 * state label. The constructor flag chooses between two label modes that read each item's follow
 * value differently. Taps on the row's detail area and on the label go to the child click
 * listener.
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

class MineFollowAdapter(private var follow: Boolean) :
    BaseQuickAdapter<FollowData, BaseViewHolder>(R.layout.item_mine_follow), LoadMoreModule {

    init {
        addChildClickViewIds(
            R.id.action_goto_detail,
            R.id.tv_follow_state
        )
    }


    override fun convert(holder: BaseViewHolder, item: FollowData) {
        val userInfo = item.userBasic
        holder.setEnabled(R.id.iv_friends_verified, userInfo.verified)
        holder.setGone(R.id.iv_friends_verified, !userInfo.verified)
        holder.setText(R.id.tv_friends_name, userInfo.name)
        holder.getView<TextView>(R.id.tv_friends_name).showRedName(userInfo.vipLevel)
        holder.setEnabled(R.id.iv_friends_gender, userInfo.gender == 0)
        // TextUtils.isEmpty also covers a null vipIcon, so the VIP image is hidden in both cases.
        holder.setGone(R.id.iv_friends_glamour, TextUtils.isEmpty(userInfo.vipIcon))
        ImageLoaderUtil.loadAvatar(holder.getView(R.id.iv_friends_avatar), userInfo.avatar)
        ImageLoaderUtil.loadImgNoPlace(holder.getView(R.id.iv_friends_glamour), userInfo.vipIcon)

        val vFollow = holder.getView<TextView>(R.id.tv_follow_state)
        // In this mode, an item whose follow is false shows the add icon, an unselected label and
        // the follow text. When its follow is true, the icon is dropped, the label turns selected
        // and reads as mutual.
        if (follow) {
            vFollow.setCompoundDrawablesRelativeWithIntrinsicBounds(
                if (!item.follow) R.mipmap.icon_follow_add else 0,
                0,
                0,
                0
            )
            vFollow.isSelected = item.follow
            holder.setText(
                R.id.tv_follow_state,
                if (!item.follow) R.string.txt_follow else R.string.txt_followed_each_other
            )
        } else {
            // Here every label is selected and has no icon, and only the text changes between
            // followed and mutual.
            vFollow.isSelected = true
            vFollow.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
            holder.setText(
                R.id.tv_follow_state,
                if (!item.follow) R.string.txt_followed else R.string.txt_followed_each_other
            )
        }
    }
}
