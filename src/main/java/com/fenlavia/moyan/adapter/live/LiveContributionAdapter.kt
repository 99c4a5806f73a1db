/*
 * Binds the live contribution ranking list, where each row takes its rank from its adapter
 * position, not from the item. Ranks 1 to 3 show a medal image looked up by name, and other ranks
 * show the number as text. Each row also shows the name, the contribution total, the avatar and
 * the user's badges.
 */
package com.fenlavia.moyan.adapter.live

import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenlavia.moyan.R
import com.fenlavia.moyan.bean.live.LiveUserBasic
import com.fenlavia.moyan.kt.showRedName
import com.fenlavia.moyan.utils.ImageLoaderUtil
import com.blankj.utilcode.util.ResourceUtils

class LiveContributionAdapter : BaseQuickAdapter<LiveUserBasic, BaseViewHolder>(R.layout.item_live_contribution),
    LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: LiveUserBasic) {
        // Both rank views are hidden first, so a recycled row ends up showing exactly one of them.
        holder.setGone(R.id.iv_live_rank, true)
        holder.setGone(R.id.tv_live_rank, true)
        // Example: position 0 gives rank 1 and the mipmap named img_live_rank1; position 4 gives
        // rank 5, drawn as the text 5.
        val rank = holder.absoluteAdapterPosition + 1
        if (rank == 1 || rank == 2 || rank == 3) {
            holder.setGone(R.id.iv_live_rank, false)
            ImageLoaderUtil.loadImgNoPlace(
                holder.getView<ImageView>(R.id.iv_live_rank),
                ResourceUtils.getMipmapIdByName("img_live_rank$rank")
            )
        } else {
            holder.setGone(R.id.tv_live_rank, false)
            holder.setText(R.id.tv_live_rank, rank.toString())
        }
        holder.setText(R.id.tv_user_name, item.name)
        // The label reads "Contribution:" followed by the raw value.
        holder.setText(R.id.tv_contribution_value, "贡献：${item.contribution}")
        holder.getView<TextView>(R.id.tv_user_name).showRedName(item.vipLevel)
        ImageLoaderUtil.loadAvatar(holder.getView<ImageView>(R.id.civ_user_avatar), item.avatar)
        holder.setGone(R.id.iv_user_certificate, item.verified.not())
        holder.setGone(R.id.iv_vip_icon, TextUtils.isEmpty(item.vipIcon))
        holder.setGone(R.id.iv_rich_icon, TextUtils.isEmpty(item.richLevelIcon))
        ImageLoaderUtil.loadImgNoPlace(holder.getView<ImageView>(R.id.iv_vip_icon), item.vipIcon)
        ImageLoaderUtil.loadImgNoPlace(holder.getView<ImageView>(R.id.iv_rich_icon), item.richLevelIcon)
    }
}
