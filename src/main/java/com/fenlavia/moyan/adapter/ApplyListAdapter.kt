/*
 * Renders family join requests with an optional edit mode that shows a checkbox column and hides
 * the agree and refuse buttons on pending rows. setEditStyle changes the shared isEdit flag and
 * redraws every row, and convert reads that flag on each bind. Paging comes from LoadMoreModule,
 * and taps on the action area, both buttons and the avatar go to the child-click listener.
 */
package com.fenlavia.moyan.adapter

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenlavia.moyan.R
import com.fenlavia.moyan.bean.family.FamilyApplyInfo
import com.fenlavia.moyan.kt.setUserGenderStyle
import com.fenlavia.moyan.utils.ImageLoaderUtil

/**
 * 申请加入列表适配器
 */
class ApplyListAdapter(private var isEdit: Boolean = false) :
    BaseQuickAdapter<FamilyApplyInfo, BaseViewHolder>(R.layout.item_apply_list), LoadMoreModule {
    init {
        addChildClickViewIds(R.id.action_apply, R.id.tv_item_agree, R.id.tv_item_refuse, R.id.civ_user_avatar)
    }

    /**
     * The whole list is rebound because every row's visibility depends on isEdit.
     */
    fun setEditStyle(isEditStyle: Boolean) {
        isEdit = isEditStyle
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: FamilyApplyInfo) {

        // action_apply is hidden only in edit mode and only for rows whose status is not 0;
        // pending rows keep it.
        holder.setGone(R.id.action_apply, isEdit && item.status != 0)

        val select = holder.getView<LinearLayout>(R.id.ll_select_present)
        if (isEdit) {
            select.visibility = View.VISIBLE
        } else {
            select.visibility = View.GONE
        }
        // The checked state is read from the item, so selection must be stored in item.selected to
        // survive view recycling.
        holder.getView<CheckBox>(R.id.cb_select_present).isChecked = item.selected

        holder.getView<ImageView>(R.id.civ_user_avatar).run {
            ImageLoaderUtil.loadAvatar(this, item.avatar)
        }
        holder.setText(R.id.tv_user_name, item.nickName)

        // Clearing the image first stops a recycled holder from showing another user's VIP icon
        // while loading or when vipIcon is empty.
        holder.setImageResource(R.id.iv_vip_icon, 0)
        holder.setGone(R.id.iv_vip_icon, TextUtils.isEmpty(item.vipIcon))
        holder.getView<ImageView>(R.id.iv_vip_icon).run {
            ImageLoaderUtil.loadImgNoPlace(this, item.vipIcon)
        }
        holder.setGone(R.id.iv_user_certificate, !item.verified)
        // Agree and refuse appear only for status 0 outside edit mode; for example status 0 with
        // isEdit true hides both, as does any status above 0.
        holder.setGone(R.id.tv_item_agree, item.status != 0 || (isEdit && item.status == 0))
        holder.setGone(R.id.tv_item_refuse, item.status != 0 || (isEdit && item.status == 0))
        // The status label is shown for every non-zero status, but only 1, 2 and 3 set its text
        // and colour below.
        holder.setGone(R.id.tv_apply_status, item.status == 0)

        setUserGenderStyle(holder.getView(R.id.tv_user_gender_age), item.gender, item.age)

        when (item.status) {
            1 -> {
                holder.setText(R.id.tv_apply_status, "已同意")
                holder.setTextColor(R.id.tv_apply_status, Color.parseColor("#00BC6C"))
            }
            2 -> {
                holder.setText(R.id.tv_apply_status, "已拒绝")
                holder.setTextColor(R.id.tv_apply_status, Color.parseColor("#999999"))
            }
            3 -> {
                holder.setText(R.id.tv_apply_status, "已失效")
                holder.setTextColor(R.id.tv_apply_status, Color.parseColor("#999999"))
            }
        }
    }
}
