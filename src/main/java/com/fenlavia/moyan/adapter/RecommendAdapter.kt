/*
 * Binds recommended users to cards like the search cards, adding a name style by VIP level;
 * LoadMoreModule pages in more users.
 */
package com.fenlavia.moyan.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenlavia.moyan.R
import com.fenlavia.moyan.bean.index.IndexRecommendInfo
import com.fenlavia.moyan.kt.showRedName
import com.fenlavia.moyan.utils.ImageLoaderUtil

/**
 * 首页推荐：两列的用户卡片（头像、昵称、是否已搭讪）
 */
class RecommendAdapter : BaseQuickAdapter<IndexRecommendInfo, BaseViewHolder>(R.layout.item_accost), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: IndexRecommendInfo) {
        ImageLoaderUtil.loadImg(holder.getView(R.id.iv_accost_avatar), item.userBasic.avatar)
        // showRedName gets the VIP level and styles the name view before its text is set.
        holder.getView<TextView>(R.id.tv_accost_name).showRedName(item.userBasic.vipLevel)
        holder.setText(R.id.tv_accost_name, item.userBasic.name)
        // The accost flag chooses the checked or unchecked icon.
        holder.setImageResource(R.id.iv_accost_state, if (item.ext.accost) R.mipmap.icon_accost_checked else R.mipmap.icon_accost_unchecked)
    }
}
