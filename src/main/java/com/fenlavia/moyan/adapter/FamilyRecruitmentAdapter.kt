/*
 * Binds each family recruitment entry to a list row: avatar, name with remainder/qty, member
 * count, prestige, notice, the coin amount with two text sizes, and an expiry label worked out
 * from leftTime. Taps on the detail and receive views go to the adapter's child-click listener.
 * Paging comes from LoadMoreModule. Only rows whose leftTime has run out react to a coin tap, with
 * a toast.
 */
package com.fenlavia.moyan.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenlavia.moyan.R
import com.fenlavia.moyan.bean.family.FamilyRecruitmentInfo
import com.fenlavia.moyan.kt.setTextSize
import com.fenlavia.moyan.kt.showCenterToast
import com.fenlavia.moyan.utils.ImageLoaderUtil

/**
 *
 * 家族招募
 *
 */
class FamilyRecruitmentAdapter : BaseQuickAdapter<FamilyRecruitmentInfo, BaseViewHolder>(R.layout.item_family_recruitment_list), LoadMoreModule {

    init {
        // Taps on these two views are not handled here; they reach whoever registers the adapter's
        // child-click listener.
        addChildClickViewIds(R.id.action_goto_detail, R.id.action_receive)
    }

    override fun convert(holder: BaseViewHolder, item: FamilyRecruitmentInfo) {
        ImageLoaderUtil.loadAvatar(holder.getView(R.id.civ_family_avatar), item.avatar)
        holder.setText(R.id.tv_family_name, "${item.name}（${item.remainder}/${item.qty}）")
        holder.setText(R.id.tv_family_member_num, "成员：${item.memberAmount}")
        holder.setText(R.id.tv_family_prestige, "威望值：${item.contribution}")
        holder.setText(R.id.tv_family_notice, "家族公告：${item.notice}")
        holder.getView<TextView>(R.id.tv_coin).setTextSize(18f, 11f, item.amount.toString(), "金币")
        holder.setText(R.id.tv_failure_time, showTime(item.leftTime))

        // Rows are recycled, so both branches must set the coin view's listener, or an expired
        // row's toast handler would stay on a live row.
        if (item.leftTime <= 0) {
            holder.getView<TextView>(R.id.tv_coin).setOnClickListener {
                "红包已失效".showCenterToast()
            }
        } else {
            holder.getView<TextView>(R.id.tv_coin).setOnClickListener(null)
            // setOnClickListener, even with null, marks the view clickable, so clickability is
            // turned off after it.
            holder.getView<TextView>(R.id.tv_coin).isClickable = false
        }
    }

    /**
     * Maps leftTime to a label with integer division, e.g. 150 gives 150/60 = 2 minutes, 3599
     * gives 59 minutes, and 7300 gives 7300/3600 = 2 hours; 1 to 60 gives the "about to expire"
     * text.
     */
    private fun showTime(leftTime: Int): String {
        if (leftTime <= 0) {
            return "已失效"
        } else if (leftTime <= 60) {
            return "即将失效"
        } else if (leftTime < 3600) {

            return "${leftTime / 60}分钟后失效"
        }
        val hour = leftTime / 3600
        return "${hour}小时后失效"
    }
}
