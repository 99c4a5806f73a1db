/*
 * Binds LiveUserBasic rows into the live audience list: a name tinted by VIP level, the avatar, a
 * verified mark, and VIP and rich-level icons that are gone when their URL is empty. The page type
 * passed to the constructor decides whether the admin badge can appear.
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

class LiveAudienceAdapter(private val mPageType: Int = 1) :
    BaseQuickAdapter<LiveUserBasic, BaseViewHolder>(R.layout.item_live_audience), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: LiveUserBasic) {
        // Cleared to invisible first, which keeps its space; only page type 1, the default, lets
        // item.admin show it again.
        holder.setVisible(R.id.iv_live_admin, false)
        if (mPageType == 1) holder.setVisible(R.id.iv_live_admin, item.admin)
        holder.setText(R.id.tv_user_name, item.name)
        holder.getView<TextView>(R.id.tv_user_name).showRedName(item.vipLevel)
        ImageLoaderUtil.loadAvatar(holder.getView<ImageView>(R.id.civ_user_avatar), item.avatar)
        holder.setGone(R.id.iv_user_certificate, item.verified.not())
        holder.setGone(R.id.iv_vip_icon, TextUtils.isEmpty(item.vipIcon))
        holder.setGone(R.id.iv_rich_icon, TextUtils.isEmpty(item.richLevelIcon))
        ImageLoaderUtil.loadImgNoPlace(holder.getView<ImageView>(R.id.iv_vip_icon), item.vipIcon)
        ImageLoaderUtil.loadImgNoPlace(holder.getView<ImageView>(R.id.iv_rich_icon), item.richLevelIcon)
    }
}
