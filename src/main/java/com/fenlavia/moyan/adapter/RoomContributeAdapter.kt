/*
 * Renders a room's contribution ranking and styles each row by its rank, which is its adapter
 * position plus one. The rank's stroke color, number icon and badge background are found by
 * resource name at bind time. Member data comes from partyUserBasic and contributionValue.
 */
package com.fenlavia.moyan.adapter

import android.content.res.ColorStateList
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.imageview.ShapeableImageView
import com.fenlavia.moyan.R
import com.fenlavia.moyan.bean.room.RoomMemberInfo
import com.fenlavia.moyan.kt.getColor
import com.fenlavia.moyan.utils.ImageLoaderUtil
import com.blankj.utilcode.util.ResourceUtils

class RoomContributeAdapter :
    BaseQuickAdapter<RoomMemberInfo, BaseViewHolder>(R.layout.item_room_contribution) {
    override fun convert(holder: BaseViewHolder, item: RoomMemberInfo) {
        val civUserAvatar = holder.getView<ShapeableImageView>(R.id.civ_user_avatar)
        // resource ids are looked up by name from the item's rank
        civUserAvatar.strokeColor =ColorStateList.valueOf(getColor(ResourceUtils.getColorIdByName("color_num_${(holder.absoluteAdapterPosition + 1)}")))
        // The default avatar is set first so that a recycled row never keeps another member's
        // picture. It stays in place when the member has no partyUserBasic.
        civUserAvatar.setImageResource(R.mipmap.img_room_user_avatar_default)
        holder.setImageResource(
            R.id.iv_user_num,
            ResourceUtils.getMipmapIdByName("icon_num_${(holder.absoluteAdapterPosition + 1)}")
        )
        // Without basic user info the contribution label is hidden. Otherwise it shows only when
        // contributionValue is not zero.
        if (item.partyUserBasic == null) {
            holder.setGone(R.id.tv_user_contribution, true)
        } else {
            ImageLoaderUtil.loadAvatar(civUserAvatar, item.partyUserBasic?.avatar)
            holder.setText(R.id.tv_user_contribution, item.contributionValue.toString())
            holder.setGone(R.id.tv_user_contribution, item.contributionValue == 0)
            holder.setBackgroundResource(
                R.id.tv_user_contribution,
                ResourceUtils.getDrawableIdByName("shape_room_contribution_bg${(holder.absoluteAdapterPosition + 1)}")
            )
        }
    }
}
