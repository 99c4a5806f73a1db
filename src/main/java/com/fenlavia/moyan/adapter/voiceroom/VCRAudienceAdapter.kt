/*
 * Renders the online audience ranking. The first three positions get numbered stroke colors, badge
 * icons and contribution backgrounds, looked up by resource name, and every later row shares the
 * fourth style. An entry with userId 0 keeps the default avatar and hides its contribution.
 */
package com.fenlavia.moyan.adapter.voiceroom

import android.content.res.ColorStateList
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.imageview.ShapeableImageView
import com.fenlavia.moyan.R
import com.fenlavia.moyan.bean.voiceroom.AudienceUserInfo
import com.fenlavia.moyan.kt.getColor
import com.fenlavia.moyan.utils.ImageLoaderUtil
import com.blankj.utilcode.util.NumberUtils
import com.blankj.utilcode.util.ResourceUtils

class VCRAudienceAdapter :
    BaseQuickAdapter<AudienceUserInfo, BaseViewHolder>(R.layout.item_online_audience) {

    override fun convert(holder: BaseViewHolder, item: AudienceUserInfo) {
        val civUserAvatar = holder.getView<ShapeableImageView>(R.id.civ_user_avatar)
        val position = holder.absoluteAdapterPosition
        // The first three positions get their own stroke color, the rest share color_num_4
        civUserAvatar.strokeColor = ColorStateList.valueOf(
            when (position) {
                0, 1, 2 -> ResourceUtils.getColorIdByName("color_num_${holder.absoluteAdapterPosition + 1}").getColor()
                else -> ResourceUtils.getColorIdByName("color_num_4").getColor()
            }
        )
        // The default avatar is set first, so a recycled holder does not keep a previous user's
        // picture for an empty entry or while a new image loads.
        civUserAvatar.setImageResource(R.mipmap.img_room_user_avatar_default)
        if (holder.absoluteAdapterPosition < 3) {
            holder.setImageResource(R.id.iv_user_num, ResourceUtils.getMipmapIdByName("icon_num_${holder.absoluteAdapterPosition + 1}"))
        } else {
            // Resource 0 clears the rank icon for position 3 onward.
            holder.setImageResource(R.id.iv_user_num, 0)
        }
        if (item.userId == 0) {
            holder.setGone(R.id.tv_user_contribution, true)
        } else {
            ImageLoaderUtil.loadImgWithPlaceholder(
                civUserAvatar,
                item.avatar,
                R.mipmap.img_room_user_avatar_default
            )
            holder.setText(
                R.id.tv_user_contribution,
                if (item.contribution > 10000L) "${NumberUtils.format(item.contribution / 10000F, 2)}w" else item.contribution.toString()
            )
            holder.setGone(R.id.tv_user_contribution, item.contribution == 0L)
            // minOf caps the suffix at 4. Position 0 uses bg1, and position 6 also uses bg4.
            holder.setBackgroundResource(R.id.tv_user_contribution, ResourceUtils.getDrawableIdByName("shape_room_contribution_bg${minOf(holder.absoluteAdapterPosition + 1, 4)}"))
        }
    }

}
