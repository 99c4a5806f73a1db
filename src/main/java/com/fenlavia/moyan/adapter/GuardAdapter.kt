/*
 * Binds each guard entry to a row of name, intimacy and avatar; the detail button is a child click
 * for the host, and LoadMoreModule pages in more entries.
 */
package com.fenlavia.moyan.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenlavia.moyan.R
import com.fenlavia.moyan.bean.chat.FollowData
import com.fenlavia.moyan.utils.ImageLoaderUtil

/** 守护列表: the user, the intimacy, and a button for the actions. */
class GuardAdapter : BaseQuickAdapter<FollowData, BaseViewHolder>(R.layout.item_guard), LoadMoreModule {
    init {
        addChildClickViewIds(R.id.action_goto_detail)
    }

    override fun convert(holder: BaseViewHolder, item: FollowData) {
        // Intimacy gets a degree sign, so 520 shows "520℃"; the rank icon is hidden on every row.
        holder.setText(R.id.tv_guard_name, item.userBasic.name)
            .setText(R.id.tv_guard_intimacy_value, "${item.intimacy}℃")
            .setGone(R.id.iv_guard_rank, true)
        ImageLoaderUtil.loadAvatar(holder.getView(R.id.civ_guard_avatar), item.userBasic.avatar)
    }
}
