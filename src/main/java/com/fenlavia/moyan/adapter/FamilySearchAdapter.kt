/*
 * Renders rows of a family search or ranking list. Each row shows a rank badge for the first three
 * positions, the avatar, an optional animated frame, and a join/enter button styled by the
 * viewer's role. It also shows a prestige label whose period depends on mType, status text, and
 * level and number icons. The button is styled twice, first by role and then by status, so a
 * status other than 1 overrides the role's colors. When a row is recycled its frame animation is
 * stopped and cleared.
 */
package com.fenlavia.moyan.adapter

import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.opensource.svgaplayer.SVGAImageView
import com.fenlavia.moyan.R
import com.fenlavia.moyan.bean.family.FamilyInfo
import com.fenlavia.moyan.kt.getColor
import com.fenlavia.moyan.kt.setAvatarFrame
import com.fenlavia.moyan.ui.viewmodel.FamilyModel
import com.fenlavia.moyan.utils.ImageLoaderUtil
import com.blankj.utilcode.util.ResourceUtils

/**
 * mType picks the prestige label prefix: 2 gives week, 4 day, 5 month, and any other value total.
 */
class FamilySearchAdapter(
    private val mType: Int
) : BaseQuickAdapter<FamilyInfo, BaseViewHolder>(R.layout.item_family_search), LoadMoreModule {

    init {
        addChildClickViewIds(R.id.action_join_family)
    }

    override fun convert(holder: BaseViewHolder, item: FamilyInfo) {
        // 名次
        if (holder.absoluteAdapterPosition < 3) {
            // Position 0 loads mipmap icon_family_rank_1, and so on up to _3. The id is looked up
            // by name at runtime, so the badge follows list order, not any rank field.
            holder.setImageResource(R.id.iv_family_rank, ResourceUtils.getMipmapIdByName("icon_family_rank_${holder.absoluteAdapterPosition + 1}"))
        } else {
            // Resource 0 clears the image so a recycled top-three row does not keep its badge.
            holder.setImageResource(R.id.iv_family_rank, 0)
        }

        // 家族头像
        ImageLoaderUtil.loadAvatar(holder.getView(R.id.civ_family_avatar), item.avatar)

        // Non-members get the accent-bordered "加入" button; any other role gets the filled "进入"
        // button.
        if (item.role == FamilyModel.FamilyRole.NON_MEMBER.role) {
            holder.setText(R.id.action_join_family, "加入")
            holder.setTextColor(R.id.action_join_family, getColor(R.color.colorAccent))
            holder.setBackgroundResource(R.id.action_join_family, R.drawable.shape_accent_x25_border)
        } else {
            holder.setText(R.id.action_join_family, "进入")
            holder.setTextColor(R.id.action_join_family, getColor(R.color.color_white))
            holder.setBackgroundResource(R.id.action_join_family, R.drawable.shape_btn_click)
        }

        if (!item.frame.isNullOrEmpty()) {
            item.frame.setAvatarFrame(holder.getView(R.id.svg_family_frame))
        }

        // Visibility is set whether or not a frame was loaded, so a recycled row hides a stale
        // frame.
        holder.setVisible(R.id.svg_family_frame, !item.frame.isNullOrEmpty())

        // 家族名
        holder.setText(R.id.tv_family_name, item.name)

        // 家族公告
        holder.setText(R.id.tv_family_notice, "家族公告：${item.notice}")

        holder.setText(
            R.id.tv_family_prestige,
            "${if (mType == 2) "周" else if (mType == 4) "日" else if (mType == 5) "月" else "总"}威望值：${item.contributionMember}"
        )

        holder.setText(R.id.tv_family_member_num, "成员：${item.currentMember}")

        // The status text is hidden when status is 1 and shown for any other value.
        holder.setGone(R.id.tv_family_status, item.status == 1)
        holder.setText(R.id.tv_family_status, item.statusText)

        // Runs after the role styling. For status 1 only the detail background changes and the
        // role colors stay. Otherwise the join button gets the disabled background and white text,
        // keeping its "加入"/"进入" label.
        if (item.status == 1) {
            holder.setBackgroundColor(R.id.action_goto_detail, getColor(R.color.color_white))
        } else {
            holder.setTextColor(R.id.action_join_family, getColor(R.color.color_white))
            holder.setBackgroundColor(R.id.action_goto_detail, getColor(R.color.color_f1))
            holder.setBackgroundResource(R.id.action_join_family, R.drawable.shape_btn_disable)
        }

        holder.setGone(R.id.iv_family_level, TextUtils.isEmpty(item.icon))
        // Clearing the image before the async load stops a recycled row from briefly showing the
        // previous family's icon.
        holder.setImageResource(R.id.iv_family_level, 0)
        if (!item.icon.isNullOrEmpty()) {
            ImageLoaderUtil.loadImgNoPlace(holder.getView(R.id.iv_family_level), item.icon)
        }

        holder.setGone(R.id.iv_family_good_number, TextUtils.isEmpty(item.familyNumberIcon))
        holder.setImageResource(R.id.iv_family_good_number, 0)
        if (!item.familyNumberIcon.isNullOrEmpty()) {
            ImageLoaderUtil.loadImgNoPlace(holder.getView(R.id.iv_family_good_number), item.familyNumberIcon)
        }
    }

    override fun onViewRecycled(holder: BaseViewHolder) {
        super.onViewRecycled(holder)

        // getViewOrNull tolerates a layout without the frame view; stopping with clear and then
        // clearing frees the animation once the row leaves the screen.
        holder.getViewOrNull<SVGAImageView>(R.id.svg_family_frame)?.run {
            stopAnimation(true)
            clear()
        }
    }
}
