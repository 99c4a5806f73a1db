/*
 * Binds blacklisted users onto the item_live_manager row, setting its action button label on each
 * bind. The rest matches the audience row: red-name styling by VIP level, the avatar, and
 * verified, VIP and rich icons that are hidden when absent.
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

class LiveBlackAdapter : BaseQuickAdapter<LiveUserBasic, BaseViewHolder>(R.layout.item_live_manager),
    LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: LiveUserBasic) {
        // The label is the Chinese for "remove from blacklist".
        holder.setText(R.id.action_cancel, "移除黑名单")
        holder.setText(R.id.tv_user_name, item.name)
        holder.getView<TextView>(R.id.tv_user_name).showRedName(item.vipLevel)
        ImageLoaderUtil.loadAvatar(holder.getView<ImageView>(R.id.civ_user_avatar), item.avatar)
        holder.setGone(R.id.iv_user_certificate, item.verified.not())
        // Each icon is gone when its URL is empty, yet both URLs are still passed to the loader.
        holder.setGone(R.id.iv_vip_icon, TextUtils.isEmpty(item.vipIcon))
        holder.setGone(R.id.iv_rich_icon, TextUtils.isEmpty(item.richLevelIcon))
        ImageLoaderUtil.loadImgNoPlace(holder.getView<ImageView>(R.id.iv_vip_icon), item.vipIcon)
        ImageLoaderUtil.loadImgNoPlace(holder.getView<ImageView>(R.id.iv_rich_icon), item.richLevelIcon)
    }
}
