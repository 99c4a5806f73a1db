/*
 * Binds each group member to a row whose self tag, verified badge and VIP icon come from the
 * member's own fields, while LoadMoreModule pages in further members.
 */
package com.fenlavia.moyan.adapter

import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenlavia.moyan.R
import com.fenlavia.moyan.bean.chat.group.GroupMemberInfo
import com.fenlavia.moyan.kt.isSelf
import com.fenlavia.moyan.kt.setUserGenderStyle
import com.fenlavia.moyan.utils.ImageLoaderUtil

/**
 * 群成员: one row per member, "自己" on my own row.
 */
class GroupMemberAdapter : BaseQuickAdapter<GroupMemberInfo, BaseViewHolder>(R.layout.item_group_member), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: GroupMemberInfo) {
        // setGone hides on true, so each flag is inverted: the self tag shows only for the current
        // user, the badge only when verified, the VIP icon only when vipIcon is non-empty.
        holder.setGone(R.id.tv_self_state, !item.userId.isSelf())
            .setText(R.id.tv_member_name, item.name)
            .setGone(R.id.iv_member_verified, !item.verified)
            .setGone(R.id.iv_member_glamour, TextUtils.isEmpty(item.vipIcon))
        setUserGenderStyle(holder.getView(R.id.tv_member_gender), item.gender, item.age)
        ImageLoaderUtil.loadAvatar(holder.getView(R.id.civ_member_avatar), item.avatar)
        ImageLoaderUtil.loadImgNoPlace(holder.getView(R.id.iv_member_glamour), item.vipIcon)
    }
}
