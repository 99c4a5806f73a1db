/*
 * Binds the contributor avatar row and styles each slot by its adapter position. With N equal to
 * position plus one, the stroke colour color_num_N, the number icon icon_num_N for the first three
 * slots and the label background shape_room_contribution_bgN are all looked up by resource name.
 * An item with userId 0 keeps the default avatar and hides its contribution label.
 */
package com.fenlavia.moyan.adapter.live

import android.content.res.ColorStateList
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.imageview.ShapeableImageView
import com.fenlavia.moyan.R
import com.fenlavia.moyan.bean.live.LiveUserBasic
import com.fenlavia.moyan.kt.getColor
import com.fenlavia.moyan.utils.ImageLoaderUtil
import com.blankj.utilcode.util.NumberUtils
import com.blankj.utilcode.util.ResourceUtils

/**
 * 贡献用户布局
 */
class LiveContributionUserAdapter : BaseQuickAdapter<LiveUserBasic, BaseViewHolder>(R.layout.item_live_contribution_user) {

    override fun convert(holder: BaseViewHolder, item: LiveUserBasic) {
        val shapeableImageView = holder.getView<ShapeableImageView>(R.id.civ_user_avatar)
        shapeableImageView.strokeColor = ColorStateList.valueOf(
            getColor(
                ResourceUtils.getColorIdByName("color_num_${holder.absoluteAdapterPosition + 1}")
            )
        )
        // The default avatar is set before the userId check, so a recycled slot with userId 0
        // never keeps an earlier user's picture.
        shapeableImageView.setImageResource(R.mipmap.img_room_user_avatar_default)
        if (holder.absoluteAdapterPosition < 3) {
            holder.setImageResource(R.id.iv_user_num, ResourceUtils.getMipmapIdByName("icon_num_${holder.absoluteAdapterPosition + 1}"))
        } else {
            // Resource id 0 clears the number icon for positions 3 and up.
            holder.setImageResource(R.id.iv_user_num, 0)
        }
        if (item.userId == 0) {
            holder.setGone(R.id.tv_user_contribution, true)
        } else {
            ImageLoaderUtil.loadImgWithPlaceholder(
                shapeableImageView,
                item.avatar,
                R.mipmap.img_room_user_avatar_default
            )
            holder.setText(
                R.id.tv_user_contribution, if (item.contribution > 10000) {
                    NumberUtils.format(item.contribution / 10000f, 2) + "w"
                } else {
                    item.contribution.toString()
                }
            )
            // A zero contribution hides the label even for a real user.
            holder.setGone(R.id.tv_user_contribution, item.contribution == 0)
            holder.setBackgroundResource(
                R.id.tv_user_contribution,
                ResourceUtils.getDrawableIdByName("shape_room_contribution_bg${holder.absoluteAdapterPosition + 1}")
            )
        }
    }
}
