/*
 * Binds family member rows with avatar, nickname and a role badge. When the adapter is built with
 * isAnchor true, every row's badge is cleared and the role is ignored; otherwise the role value is
 * compared against the FamilyModel role constants to pick a badge label and background.
 */
package com.fenlavia.moyan.adapter

import android.annotation.SuppressLint
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenlavia.moyan.R
import com.fenlavia.moyan.bean.family.FamilyMemberInfo
import com.fenlavia.moyan.ui.viewmodel.FamilyModel
import com.fenlavia.moyan.utils.ImageLoaderUtil

class FamilyDetailAdapter(private val isAnchor : Boolean = false) : BaseQuickAdapter<FamilyMemberInfo, BaseViewHolder>(R.layout.item_family_detail) {
    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: FamilyMemberInfo) {
        ImageLoaderUtil.loadAvatar(holder.getView(R.id.civ_user_avatar), item.avatar)
        holder.setText(R.id.tv_user_name, item.nickName)
        if(isAnchor) {
            // Passing 0 removes the background drawable; text and background are both reset so a
            // recycled row does not keep a previous member's badge.
            holder.setBackgroundResource(R.id.tv_member_level, 0)
            holder.setText(R.id.tv_member_level, "")
            // Returning here skips the role lookup entirely.
            return
        }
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
                holder.setBackgroundResource(R.id.tv_member_level, 0)
                holder.setText(R.id.tv_member_level, "")
            }
        }
    }
}
