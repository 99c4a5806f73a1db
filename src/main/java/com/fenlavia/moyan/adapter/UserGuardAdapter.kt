/*
 * Shows guard entries, each with a name, an intimacy value ending in ℃ and an avatar. Rows at list
 * positions 0, 1 and 2 also get a rank icon.
 */
package com.fenlavia.moyan.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenlavia.moyan.R
import com.fenlavia.moyan.bean.mine.UserGuardData
import com.fenlavia.moyan.utils.ImageLoaderUtil

class UserGuardAdapter(layoutId: Int = R.layout.item_guard) :
    BaseQuickAdapter<UserGuardData, BaseViewHolder>(layoutId), LoadMoreModule {

    /**
     * Indexed by adapter position: 0 gets the first icon, 1 the second, 2 the third.
     */
    private val intimacyIconList = mutableListOf(R.mipmap.icon_guard_one, R.mipmap.icon_guard_two, R.mipmap.icon_guard_three)

    override fun convert(holder: BaseViewHolder, item: UserGuardData) {
        holder.setText(R.id.tv_guard_name, item.minderName)
            .setText(R.id.tv_guard_intimacy_value, "${item.intimacy}℃")

        ImageLoaderUtil.loadAvatar(holder.getView(R.id.civ_guard_avatar), item.avatar)

        // Positions above 2 hide the rank view. Positions 0 to 2 show it.
        holder.setGone(R.id.iv_guard_rank, holder.absoluteAdapterPosition > 2)

        // Position 1 gets the second icon. Position 5 gets resource 0, which clears the image so a
        // reused row shows no old icon.
        if (holder.absoluteAdapterPosition < 3) {
            holder.setImageResource(R.id.iv_guard_rank, intimacyIconList[holder.absoluteAdapterPosition])
        } else {
            holder.setImageResource(R.id.iv_guard_rank, 0)
        }
    }
}
