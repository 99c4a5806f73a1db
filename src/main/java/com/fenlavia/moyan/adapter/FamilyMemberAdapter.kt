/*
 * Lays out family member avatars in fixed-width item_family_member cells, each with a role label.
 * convert sets every cell's width to the precomputed itemWidth. It then either draws the role -1
 * cell with a fixed image and an empty label, or loads the member's avatar and picks the label
 * text and background from FamilyModel.FamilyRole.
 */
package com.fenlavia.moyan.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenlavia.moyan.R
import com.fenlavia.moyan.bean.family.FamilyMemberInfo
import com.fenlavia.moyan.ui.viewmodel.FamilyModel
import com.fenlavia.moyan.utils.ImageLoaderUtil
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils

class FamilyMemberAdapter : BaseQuickAdapter<FamilyMemberInfo, BaseViewHolder>(R.layout.item_family_member) {
    /**
     * This is computed once, when the adapter is built, and truncated to an integer. For example,
     * if ScreenUtils.getAppScreenWidth() is 1080 and SizeUtils.dp2px(120f) is 360, then (1080 - 360) / 4 = 180.
     */
    private var itemWidth: Int = (ScreenUtils.getAppScreenWidth() - SizeUtils.dp2px(120f)) / 4

    override fun convert(holder: BaseViewHolder, item: FamilyMemberInfo) {
        val itemLayoutParams = holder.itemView.layoutParams
        // Each bind changes the holder's existing LayoutParams object, so every cell gets the same
        // width, 180 px in the example above.
        itemLayoutParams.width = itemWidth
        if (item.role == -1) {
            ImageLoaderUtil.loadImgNoPlace(holder.getView(R.id.civ_user_avatar), R.mipmap.icon_invite_join_family)
            // A background of 0 and empty text clear whatever a recycled holder still shows from a
            // ranked member; the return then skips the role switch.
            holder.setBackgroundResource(R.id.tv_member_level, 0)
            holder.setText(R.id.tv_member_level, "")
            return
        } else {
            ImageLoaderUtil.loadAvatar(holder.getView(R.id.civ_user_avatar), item.avatar)
        }
        // Patriarch, vice patriarch and elder each get their own background drawable and label
        // text.
        when (item.role) {
            FamilyModel.FamilyRole.PATRIARCH.role -> {
                holder.setBackgroundResource(R.id.tv_member_level, R.drawable.shape_captain_bg)
                holder.setText(R.id.tv_member_level, "族长")
            }
            FamilyModel.FamilyRole.VICE_PATRIARCH.role -> {
                holder.setBackgroundResource(R.id.tv_member_level, R.drawable.shape_captain_2_bg)
                holder.setText(R.id.tv_member_level, "副族长")
            }
            FamilyModel.FamilyRole.ELDER.role -> {
                holder.setBackgroundResource(R.id.tv_member_level, R.drawable.shape_captain_two_bg)
                holder.setText(R.id.tv_member_level, "长老")
            }
            else -> {
                // Any other role value gets no background and no text.
                holder.setBackgroundResource(R.id.tv_member_level, 0)
                holder.setText(R.id.tv_member_level, "")
            }
        }
    }
}
