/*
 * Binds each chat room entry in a paged list to item_chat_room, showing the cover from avatar,
 * overlapping avatars of the mic holders from mikeAvatar, the name and the audience count.
 */
package com.fenlavia.moyan.adapter.voiceroom

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.imageview.ShapeableImageView
import com.fenlavia.moyan.R
import com.fenlavia.moyan.bean.voiceroom.ChatRoomIndexEntity
import com.fenlavia.moyan.utils.ImageLoaderUtil
import com.fenlavia.moyan.widget.OverlappingAvatarView

class ChatRoomIndexAdapter : BaseQuickAdapter<ChatRoomIndexEntity, BaseViewHolder>(R.layout.item_chat_room), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: ChatRoomIndexEntity) {
        ImageLoaderUtil.loadImg(holder.getView<ShapeableImageView>(R.id.siv_cover), item.avatar)
        val avatarView = holder.getView<OverlappingAvatarView>(R.id.avatar_view)
        avatarView.setAvatarStrokeColor(R.color.color_white)
        avatarView.setAvatarStrokeWidth(1f)
        // Stroke settings and the loader are applied on every bind, before setData. The loader
        // lambda ignores its first argument and passes each image view and URL to loadImgNoPlace.
        avatarView.setImageLoader { _, imageView, url ->
            ImageLoaderUtil.loadImgNoPlace(imageView, url)
        }
        avatarView.setData(item.mikeAvatar)
        // The audience count is shown as its plain number, with no abbreviation.
        holder.setText(R.id.tv_name, item.name).setText(R.id.tv_watch_number, "${item.audienceNum}")
    }
}
