/*
 * Binds FollowData rows into item_family_invitation_list, with load-more paging and click events
 * for the avatar and the detail button. When queryInfo is true, rows with a positive userId are
 * filled later from queryUserFullInfo. Other rows, and every row when queryInfo is false, use the
 * item's own userBasic. handleItemData is the one place that fills the views, and the item stored
 * in itemView.tag ties a late callback to the row it was requested for.
 */
package com.fenlavia.moyan.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenlavia.moyan.R
import com.fenlavia.moyan.bean.UserBasic
import com.fenlavia.moyan.bean.chat.FollowData
import com.fenlavia.moyan.kt.queryUserFullInfo
import com.fenlavia.moyan.kt.setUserGenderStyle
import com.fenlavia.moyan.utils.ImageLoaderUtil

/**
 * queryInfo defaults to true, which turns on the lookup of full user info for rows with a positive
 * userId.
 */
class FamilyInvitationAdapter(private val queryInfo: Boolean = true) :
    BaseQuickAdapter<FollowData, BaseViewHolder>(R.layout.item_family_invitation_list),
    LoadMoreModule {

    init {
        // Clicks on these two views go to the adapter's child-click listener rather than the
        // item-click listener.
        addChildClickViewIds(R.id.iv_friends_avatar, R.id.action_goto_detail)
    }

    private fun handleItemData(it: UserBasic, holder: BaseViewHolder) {
        holder.setText(R.id.tv_friends_name, it.name)
        setUserGenderStyle(holder.getView(R.id.tv_friends_gender), it.gender, it.age)
        ImageLoaderUtil.loadAvatar(holder.getView(R.id.iv_friends_avatar), it.avatar)
        ImageLoaderUtil.loadImgNoPlace(holder.getView(R.id.iv_friends_glamour), it.vipIcon)
        holder.setGone(R.id.iv_friends_verified, !it.verified)
        holder.setGone(R.id.iv_friends_glamour, it.vipIcon.isNullOrEmpty())
    }

    override fun convert(holder: BaseViewHolder, item: FollowData) {
        // The tag is set on every bind, so a recycled holder's tag always points to its newest
        // item.
        holder.itemView.tag = item
        if (queryInfo) {
            when {
                // A positive userId shows the user badges, hides the group tag and fetches full
                // info before filling the row.
                item.userBasic.userId > 0 -> {
                    holder.setGone(R.id.tv_friends_gender, false)
                    holder.setGone(R.id.iv_friends_glamour, false)
                    holder.setGone(R.id.iv_friends_verified, false)
                    holder.setGone(R.id.group_chat_tag, true)
                    queryUserFullInfo(item.userBasic.userId.toString()) {
                        // This is a reference comparison: a reply that arrives after the holder
                        // was rebound to another item is dropped, so it cannot overwrite that
                        // item's row.
                        if (holder.itemView.tag === item) handleItemData(it, holder)
                    }
                }
                else -> {
                    holder.setGone(R.id.tv_friends_gender, true)
                    holder.setGone(R.id.iv_friends_glamour, true)
                    holder.setGone(R.id.iv_friends_verified, true)
                    holder.setGone(R.id.group_chat_tag, false)
                    // handleItemData then sets the verified and glamour visibility again from this
                    // item's own fields.
                    handleItemData(item.userBasic, holder)
                }
            }
        } else {
            handleItemData(item.userBasic, holder)
        }
    }
}
