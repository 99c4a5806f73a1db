/*
 * Shows group members as rows in a list that can load more pages, each with an accost button. Taps
 * on that button reach the adapter's child-click listener. The showAccost flag, fixed when the
 * adapter is built, can hide the button on every row.
 */
package com.fenlavia.moyan.adapter

import android.text.TextUtils
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenlavia.moyan.R
import com.fenlavia.moyan.bean.chat.group.GroupMemberInfo
import com.fenlavia.moyan.kt.isSelf
import com.fenlavia.moyan.kt.setUserGenderStyle
import com.fenlavia.moyan.kt.showRedName
import com.fenlavia.moyan.utils.ImageLoaderUtil

class SquareMemberAdapter(private val showAccost: Boolean = true) :
    BaseQuickAdapter<GroupMemberInfo, BaseViewHolder>(R.layout.item_square_member), LoadMoreModule {

    init {
        // Registering this id is what makes taps on the accost container go to the listener set
        // with setOnItemChildClickListener.
        addChildClickViewIds(R.id.ll_accost_container)
    }

    override fun convert(holder: BaseViewHolder, item: GroupMemberInfo) {
        // The accost button is hidden on the current user's own row, and on all rows when
        // showAccost is false.
        holder.setGone(R.id.tv_self_state, !item.userId.isSelf())
            .setGone(R.id.ll_accost_container, item.userId.isSelf() || !showAccost)
            .setText(R.id.tv_member_name, item.name)
        // Runs after the name text is set, so the vipLevel styling is applied to the member's
        // name.
        holder.getView<TextView>(R.id.tv_member_name).showRedName(item.vipLevel)
        setUserGenderStyle(holder.getView(R.id.tv_member_gender), item.gender, item.age)

        // 头像
        ImageLoaderUtil.loadAvatar(holder.getView(R.id.civ_member_avatar), item.avatar)
        // 真人认证
        holder.setEnabled(R.id.iv_member_verified, item.verified)
        // An unverified member gets the badge both disabled and hidden. A verified member gets it
        // enabled and shown.
        holder.setGone(R.id.iv_member_verified, !item.verified)
        // 会员等级
        ImageLoaderUtil.loadImgNoPlace(holder.getView(R.id.iv_member_glamour), item.vipIcon)
        // The icon view is hidden when vipIcon is null or empty.
        holder.setGone(R.id.iv_member_glamour, TextUtils.isEmpty(item.vipIcon))
    }
}
