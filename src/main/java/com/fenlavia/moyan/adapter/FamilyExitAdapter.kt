/*
 * Binds each FamilyExitInfo to an item_family_exit_list row through BaseQuickAdapter.convert, and
 * LoadMoreModule adds paged loading. convert fills the name, the gender/age badge, the avatar, the
 * certificate and VIP icons and an exit-time label. Every value comes from the bound item alone,
 * so rows share no state.
 */
package com.fenlavia.moyan.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenlavia.moyan.R
import com.fenlavia.moyan.bean.family.FamilyExitInfo
import com.fenlavia.moyan.kt.millis2StringFormat
import com.fenlavia.moyan.kt.setUserGenderStyle
import com.fenlavia.moyan.kt.showRedName
import com.fenlavia.moyan.utils.ImageLoaderUtil
import com.blankj.utilcode.util.TimeUtils

class FamilyExitAdapter :
    BaseQuickAdapter<FamilyExitInfo, BaseViewHolder>(R.layout.item_family_exit_list),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: FamilyExitInfo) {
        holder.setText(R.id.tv_user_name, item.nickName)
        // The vipLevel styling is applied after setText, so it acts on the name that was just
        // placed.
        holder.getView<TextView>(R.id.tv_user_name).showRedName(item.vipLevel)
        setUserGenderStyle(holder.getView(R.id.tv_user_gender_age), item.gender, item.age)
        ImageLoaderUtil.loadAvatar(holder.getView(R.id.civ_user_avatar), item.avatar)
        // The certificate view is hidden whenever verified is false.
        holder.setGone(R.id.iv_user_certificate, !item.verified)
        // A null or empty vipIcon hides the VIP view, but the image load on the next line still
        // runs.
        holder.setGone(R.id.iv_vip_icon, item.vipIcon.isNullOrEmpty())
        ImageLoaderUtil.loadImgNoPlace(holder.getView(R.id.iv_vip_icon), item.vipIcon)
        // The label is "HH:mm" when the TimeUtils.isToday check passes and "MM-dd" otherwise. That check
        // receives exitTime × 1000, while the formatter receives exitTime unchanged.
        holder.setText(R.id.tv_exit_time,
            item.exitTime.millis2StringFormat(if (TimeUtils.isToday(item.exitTime * 1000)) "HH:mm" else "MM-dd")
        )
    }
}
