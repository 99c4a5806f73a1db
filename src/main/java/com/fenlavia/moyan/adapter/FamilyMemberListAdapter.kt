/*
 * Shows family members in item_family_member_list rows, with load-more paging and an optional
 * selection mode. isEdit decides whether any row shows its selection box, and each item's
 * canDelete decides whether that box is visible or only keeps its space. setCanEditStyle and
 * setEditStyle change a flag and rebind all rows. Each row also shows a self tag, contribution
 * counts unless hidden, VIP and certificate badges, and a role label from FamilyModel.FamilyRole.
 */
package com.fenlavia.moyan.adapter

import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenlavia.moyan.R
import com.fenlavia.moyan.bean.family.FamilyMemberInfo
import com.fenlavia.moyan.kt.isSelf
import com.fenlavia.moyan.kt.setUserGenderStyle
import com.fenlavia.moyan.kt.showRedName
import com.fenlavia.moyan.ui.viewmodel.FamilyModel
import com.fenlavia.moyan.utils.ImageLoaderUtil

class FamilyMemberListAdapter(private var isCanEdit: Boolean = false, private var isEdit: Boolean = false) :
    BaseQuickAdapter<FamilyMemberInfo, BaseViewHolder>(R.layout.item_family_member_list), LoadMoreModule {

    fun setCanEditStyle(isCanEdit: Boolean) {
        this.isCanEdit = isCanEdit
        // notifyDataSetChanged rebinds every row, so the new flag reaches rows already on screen.
        notifyDataSetChanged()
    }

    fun setEditStyle(isEdit: Boolean) {
        this.isEdit = isEdit
        // The new isEdit value takes effect in convert when the rows are rebound.
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: FamilyMemberInfo) {

        val checkLayout = holder.getView<LinearLayout>(R.id.ll_select_present)

        // For example, with isEdit true, a member whose canDelete is false gets INVISIBLE and
        // keeps the box's space without showing it. With isEdit false, every row gets GONE
        // whatever canDelete is.
        when {
            isEdit && item.canDelete -> {
                checkLayout.visibility = View.VISIBLE
            }
            isEdit && !item.canDelete -> {
                checkLayout.visibility = View.INVISIBLE
            }
            else -> {
                checkLayout.visibility = View.GONE
            }
        }
        val checkBox = holder.getView<CheckBox>(R.id.cb_select_present)
        // The check state is reset from item.selected on every bind, so a recycled checkbox does
        // not keep another member's state.
        checkBox.isChecked = item.selected
        //自己标签
        holder.setGone(R.id.tv_self_state, !isSelf(item.userId))
        //隐藏数据
        holder.setGone(R.id.tv_contribution_today, item.isHidden)
        holder.setGone(R.id.tv_contribution_total, item.isHidden)

        ImageLoaderUtil.loadAvatar(holder.getView(R.id.civ_user_avatar), item.avatar)
        holder.setText(R.id.tv_user_name, item.nickName)
        holder.getView<TextView>(R.id.tv_user_name).showRedName(item.vipLevel)
        // The labels read 今日贡献 (today's contribution) and 总贡献 (total contribution), followed by
        // the numbers.
        holder.setText(R.id.tv_contribution_today, "今日贡献：${item.dayContribution}")
        holder.setText(R.id.tv_contribution_total, "总贡献：${item.contribution}")
        holder.setGone(R.id.iv_vip_icon, item.vipIcon.isNullOrEmpty())
        ImageLoaderUtil.loadImgNoPlace(holder.getView(R.id.iv_vip_icon), item.vipIcon)
        // The certificate view is enabled and shown only for verified members.
        holder.setEnabled(R.id.iv_user_certificate, item.verified)
        holder.setGone(R.id.iv_user_certificate, !item.verified)
        setUserGenderStyle(holder.getView(R.id.tv_user_gender_age), item.gender, item.age)

        // The role mapping matches FamilyMemberAdapter; other role values clear the background and
        // text so a recycled row drops its old label.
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
