/*
 * Binds each LiveIndexData into a live-room cover card for a paged list, with load-more support
 * from LoadMoreModule. convert first restores the default visibility of the city, the rich icon,
 * the city container and the avatar row. It then picks the recommend badge or the type tag,
 * applies the extras for item.type, and finally loads the level icon. Holders are recycled, so
 * every view that a branch changes is reset earlier in the same call.
 */
package com.fenlavia.moyan.adapter.live

import android.text.TextUtils
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenlavia.moyan.R
import com.fenlavia.moyan.bean.live.LiveIndexData
import com.fenlavia.moyan.utils.ImageLoaderUtil
import com.fenlavia.moyan.widget.OverlappingAvatarView

class LiveAdapter : BaseQuickAdapter<LiveIndexData, BaseViewHolder>(R.layout.item_live_cover), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: LiveIndexData) {
        holder.setText(R.id.tv_name, item.room.title)
        holder.setText(R.id.tv_city, item.room.city)
        holder.setVisible(R.id.tv_city, true)
        holder.setVisible(R.id.iv_rich_icon, true)
        holder.setText(R.id.tv_watch_number, item.room.watchs)
        // The PK avatar and PK tag show only when the item has a userCard; the avatar image itself
        // is loaded only in the type 3 branch.
        holder.setGone(R.id.riv_pk_avatar, item.userCard == null)
        holder.setGone(R.id.iv_pk_tag, item.userCard == null)
        // These resets keep a holder recycled from a type 4 row from showing its mic avatars,
        // since only the type 4 branch changes these views again.
        holder.setGone(R.id.cl_city_container, false)
        holder.setGone(R.id.avatar_view, true)
        ImageLoaderUtil.loadImg(
            holder.getView(R.id.riv_live_cover),
            item.room.cover
        )
        // 根据推荐图标判断是否为推荐直播
        if (!TextUtils.isEmpty(item.room.rmdVipIcon)) {
            // A non-empty rmdVipIcon swaps the type tag for the recommend badge; the tag image is
            // still loaded below but stays hidden.
            holder.setGone(R.id.iv_recommend, false)
            holder.setGone(R.id.iv_live_tag, true)
            ImageLoaderUtil.loadImgNoPlace(
                holder.getView(R.id.iv_recommend),
                item.room.rmdVipIcon
            )
        } else {
            holder.setGone(R.id.iv_recommend, true)
            holder.setGone(R.id.iv_live_tag, false)
        }
        when (item.type) {
            3 -> {// PK 直播
                ImageLoaderUtil.loadImgNoPlace(
                    holder.getView<ImageView>(R.id.riv_pk_avatar),
                    item.userCard?.avatar
                )
                ImageLoaderUtil.loadImgNoPlace(
                    holder.getView<ImageView>(R.id.iv_live_tag),
                    R.mipmap.icon_pk_mark
                )
            }
            4 -> {
                // 聊天
                holder.setVisible(R.id.tv_city, false)
                holder.setVisible(R.id.iv_rich_icon, false)
                ImageLoaderUtil.loadImgNoPlace(
                    holder.getView<ImageView>(R.id.iv_live_tag),
                    R.drawable.icon_chat_tag
                )
                // Hidden only when mikeAvatar is present and empty; a null list gives null rather
                // than false, so the container stays shown.
                holder.setGone(
                    R.id.cl_city_container,
                    item.mikeAvatar?.isNotEmpty() == false
                )
                holder.setGone(
                    R.id.avatar_view,
                    item.mikeAvatar?.isNotEmpty() == false
                )
                val view = holder.getView<OverlappingAvatarView>(R.id.avatar_view)
                view.setAvatarStrokeColor(R.color.color_white)
                view.setAvatarStrokeWidth(1f)
                view.setImageLoader { _, view, url ->
                    ImageLoaderUtil.loadImgNoPlace(view, url)
                }
                view.setData(item.mikeAvatar)
            }
            else -> {
                // 其他直播
                ImageLoaderUtil.loadImgNoPlace(
                    holder.getView<ImageView>(R.id.iv_live_tag),
                    R.mipmap.icon_live_mark
                )
            }
        }
        val mIvRichIcon = holder.getView<ImageView>(R.id.iv_rich_icon)
        ImageLoaderUtil.loadImgNoPlace(mIvRichIcon, item.room.levelIcon)
    }
}
