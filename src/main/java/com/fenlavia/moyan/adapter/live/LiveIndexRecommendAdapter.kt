/*
 * Binds live-room recommendation cards from LiveIndexData: it sets title, city, watch count and
 * cover, then picks badges and overlays from the room's recommend icon and the item's type. Every
 * bind first puts each shared view back into a default state, and the type branch then overrides
 * it. This matters because BaseQuickAdapter reuses holders. Type 4 is a multi-mike chat room, type
 * 3 shows a PK opponent avatar, and any other type gets the plain live mark.
 */
package com.fenlavia.moyan.adapter.live

import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenlavia.moyan.R
import com.fenlavia.moyan.bean.live.LiveIndexData
import com.fenlavia.moyan.utils.ImageLoaderUtil
import com.fenlavia.moyan.widget.OverlappingAvatarView

class LiveIndexRecommendAdapter :
    BaseQuickAdapter<LiveIndexData, BaseViewHolder>(R.layout.item_live_cover) {

    override fun convert(holder: BaseViewHolder, item: LiveIndexData) {
        holder.setText(R.id.tv_name, item.room.title)
        holder.setText(R.id.tv_city, item.room.city)
        // City and level icon are made visible on every bind, because a reused holder may carry
        // the hidden state left by a type 4 row.
        holder.setVisible(R.id.tv_city, true)
        holder.setVisible(R.id.iv_rich_icon, true)
        holder.setText(R.id.tv_watch_number, item.room.watchs)
        // Without a userCard, the PK avatar and PK tag are removed, whatever the type.
        holder.setGone(R.id.riv_pk_avatar, item.userCard == null)
        holder.setGone(R.id.iv_pk_tag, item.userCard == null)
        //多人视频
        holder.setGone(R.id.avatar_view, true)
        holder.setGone(R.id.cl_city_container, false)

        ImageLoaderUtil.loadImg(holder.getView(R.id.riv_live_cover), item.room.cover)
        // A non-empty rmdVipIcon replaces the live tag with the recommend badge, so the tag image
        // loaded in the type branch below stays gone.
        if (!TextUtils.isEmpty(item.room.rmdVipIcon)) {
            holder.setGone(R.id.iv_recommend, false)
            holder.setGone(R.id.iv_live_tag, true)
            ImageLoaderUtil.loadImgNoPlace(holder.getView(R.id.iv_recommend), item.room.rmdVipIcon)
        } else {
            holder.setGone(R.id.iv_recommend, true)
            holder.setGone(R.id.iv_live_tag, false)

        }

        when (item.type) {
            4 -> {
                holder.setVisible(R.id.tv_city, false)
                holder.setVisible(R.id.iv_rich_icon, false)
                // The check is false only for a non-null empty list, so a null mikeAvatar still
                // leaves the container and avatar row shown.
                holder.setGone(R.id.cl_city_container, item.mikeAvatar?.isNotEmpty() == false)
                holder.setGone(R.id.avatar_view, item.mikeAvatar?.isNotEmpty() == false)
                ImageLoaderUtil.loadImgNoPlace(
                    holder.getView(R.id.iv_live_tag),
                    R.drawable.icon_chat_tag
                )
                val avatarView = holder.getView<OverlappingAvatarView>(R.id.avatar_view)
                avatarView.setAvatarStrokeColor(R.color.color_white)
                avatarView.setAvatarStrokeWidth(1.0f)
                // The loader is set before setData so the avatar view can load each URL as it
                // receives the list.
                avatarView.setImageLoader { _, view, url ->
                    ImageLoaderUtil.loadImgNoPlace(view, url)
                }
                avatarView.setData(item.mikeAvatar)

            }

            // In a PK room, the opponent avatar comes from userCard; when userCard is null that
            // view was already removed above.
            3 -> {
                ImageLoaderUtil.loadImgNoPlace(
                    holder.getView(R.id.riv_pk_avatar),
                    item.userCard?.avatar
                )
                ImageLoaderUtil.loadImgNoPlace(
                    holder.getView(R.id.iv_live_tag),
                    R.mipmap.icon_pk_mark
                )
            }

            else -> {
                ImageLoaderUtil.loadImgNoPlace(
                    holder.getView(R.id.iv_live_tag),
                    R.mipmap.icon_live_mark
                )
            }
        }

        // The level icon is loaded for every type, including type 4, where its view is left
        // invisible.
        ImageLoaderUtil.loadImgNoPlace(holder.getView(R.id.iv_rich_icon), item.room.levelIcon)
    }
}
