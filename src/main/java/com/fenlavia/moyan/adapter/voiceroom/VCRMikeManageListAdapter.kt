/*
 * Lists mic seats for management, each row showing the seated user's name, avatar and two icons
 * plus up to two actions. Empty seats blank the row. On an occupied seat, only the second action
 * is shown when it is the current user. Otherwise a mute toggle whose text and colors follow
 * muteMike is added.
 */
package com.fenlavia.moyan.adapter.voiceroom

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.imageview.ShapeableImageView
import com.fenlavia.moyan.R
import com.fenlavia.moyan.bean.voiceroom.MikeSeatInfo
import com.fenlavia.moyan.dao.MMKVUtils
import com.fenlavia.moyan.utils.ImageLoaderUtil

/**
 * Mic seat rows; the actions shown depend on whether the seat holder matches
 * MMKVUtils.userId.
 */
class VCRMikeManageListAdapter : BaseQuickAdapter<MikeSeatInfo, BaseViewHolder>(R.layout.item_voice_room_mike_manage), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: MikeSeatInfo) {
        val avatarView = holder.getView<ShapeableImageView>(R.id.avatar_view)
        val vipIcon = holder.getView<ImageView>(R.id.vip_icon)
        val vipLevelIcon = holder.getView<ImageView>(R.id.vip_level_icon)
        // A seat with no audience clears the row's views and hides its actions.
        if (item.audience == null) {
            holder.setText(R.id.name, "")
                .setGone(R.id.first_action, true)
                .setGone(R.id.second_action, true)
            avatarView.setImageDrawable(null)
            vipIcon.setImageDrawable(null)
            vipLevelIcon.setImageDrawable(null)
        }
        // This branch sets every view that the empty branch cleared, so a recycled row never keeps
        // a blank state.
        item.audience?.let { audience ->
            holder.setText(R.id.name, audience.name)
                .setGone(R.id.second_action, false)
            ImageLoaderUtil.loadAvatar(avatarView, audience.avatar)
            ImageLoaderUtil.loadImgNoPlace(vipIcon, audience.vipIcon)
            ImageLoaderUtil.loadImgNoPlace(vipLevelIcon, audience.richLevelIcon)
            // For the user's own seat, the first action is hidden and the second reads "下麦". For
            // other users, the second reads "请下麦" instead.
            if (MMKVUtils.userId == audience.userId) {
                holder.setGone(R.id.first_action, true)
                    .setText(R.id.second_action, "下麦")
            } else {
                holder.setGone(R.id.first_action, false)
                    .setText(R.id.second_action, "请下麦")
                // A muted seat shows "开麦" with the FFF145 color and border. An unmuted seat shows
                // "闭麦" with the 6256F1 color and accent border. Both branches set text, color and
                // background, since holders are reused.
                if (audience.muteMike){
                    holder.setText(R.id.first_action,"开麦")
                        .setTextColor(R.id.first_action, context.resources.getColor(R.color.color_FFF145))
                        .setBackgroundResource(R.id.first_action,R.drawable.shape_border_fff145_x12)
                }else{
                    holder.setText(R.id.first_action,"闭麦")
                        .setTextColor(R.id.first_action, context.resources.getColor(R.color.color_6256F1))
                        .setBackgroundResource(R.id.first_action,R.drawable.shape_border_accent_x12)
                }
            }
        }
    }


}
