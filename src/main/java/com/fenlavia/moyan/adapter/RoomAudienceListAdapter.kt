/*
 * Renders a room's audience list from follow records, reading every shown field from each item's
 * nested userBasic; LoadMoreModule lets the list load further pages.
 */
package com.fenlavia.moyan.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenlavia.moyan.R
import com.fenlavia.moyan.bean.chat.FollowData
import com.fenlavia.moyan.kt.showRedName
import com.fenlavia.moyan.utils.ImageLoaderUtil

class RoomAudienceListAdapter :
    BaseQuickAdapter<FollowData, BaseViewHolder>(R.layout.item_room_audience_list), LoadMoreModule {

    init {
        // Taps on the avatar and on the detail button are reported through the adapter's
        // child-click listener rather than the row click.
        addChildClickViewIds(R.id.civ_friends_avatar, R.id.action_goto_detail)
    }

    override fun convert(holder: BaseViewHolder, item: FollowData) {
        val userInfo = item.userBasic

        holder.setText(R.id.tv_friends_name, userInfo.name)
        // The name is set first and then styled by showRedName according to the user's VIP level.
        holder.getView<TextView>(R.id.tv_friends_name).showRedName(userInfo.vipLevel)

        ImageLoaderUtil.loadAvatar(context, holder.getView(R.id.civ_friends_avatar), userInfo.avatar, userInfo.gender)
        // The certificate badge follows verified; setVisible hides it as invisible, so the row
        // layout keeps its space.
        holder.setVisible(R.id.iv_user_certificate, userInfo.verified)
        ImageLoaderUtil.loadImgNoPlace(context, holder.getView(R.id.iv_noble_level), userInfo.vipIcon)
        ImageLoaderUtil.loadImgNoPlace(context, holder.getView(R.id.iv_user_glamour), userInfo.vipIcon)
    }
}
