/*
 * Binds search-result users to cards: each card loads the avatar, shows the name and picks one of
 * two state icons from the accost flag, while LoadMoreModule lets the list page in more results.
 */
package com.fenlavia.moyan.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenlavia.moyan.R
import com.fenlavia.moyan.bean.index.IndexRecommendInfo
import com.fenlavia.moyan.utils.ImageLoaderUtil

/**
 * 搜索结果：两列的用户卡片，可搭讪的显示搭讪状态
 */
class AccostAdapter : BaseQuickAdapter<IndexRecommendInfo, BaseViewHolder>(R.layout.item_accost), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: IndexRecommendInfo) {
        ImageLoaderUtil.loadImg(holder.getView(R.id.iv_accost_avatar), item.userBasic.avatar)
        holder.setText(R.id.tv_accost_name, item.userBasic.name)
        // ext.accost true shows the checked icon; false shows the unchecked one.
        holder.setImageResource(R.id.iv_accost_state, if (item.ext.accost) R.mipmap.icon_accost_checked else R.mipmap.icon_accost_unchecked)
    }
}
