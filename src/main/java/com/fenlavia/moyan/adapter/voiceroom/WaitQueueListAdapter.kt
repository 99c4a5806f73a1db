/*
 * Binds each waiting-queue entry to a row with name, avatar, an optional VIP icon, the
 * richLevelIcon image and a marker on the current user's own entry.
 */
package com.fenlavia.moyan.adapter.voiceroom

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.imageview.ShapeableImageView
import com.fenlavia.moyan.R
import com.fenlavia.moyan.bean.voiceroom.RoomManagerListEntity
import com.fenlavia.moyan.dao.MMKVUtils
import com.fenlavia.moyan.utils.ImageLoaderUtil

class WaitQueueListAdapter : BaseQuickAdapter<RoomManagerListEntity, BaseViewHolder>(R.layout.item_voice_room_wait_queue), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: RoomManagerListEntity) {
        val avatarView = holder.getView<ShapeableImageView>(R.id.avatar_view)
        val vipIcon = holder.getView<ImageView>(R.id.vip_icon)
        val vipLevelIcon = holder.getView<ImageView>(R.id.vip_level_icon)
        val isMyself = holder.getView<TextView>(R.id.is_myself)
        holder.setText(R.id.name, item.name)
        ImageLoaderUtil.loadAvatar(avatarView, item.avatar)
        // A null or empty vipIcon hides the view without loading anything. Otherwise the icon is
        // loaded and the view is made visible again, which undoes the GONE left on a reused
        // holder.
        if(item.vipIcon.isNullOrEmpty()){
            vipIcon.visibility = View.GONE
        }else{
            ImageLoaderUtil.loadImgNoPlace(vipIcon, item.vipIcon)
            vipIcon.visibility = View.VISIBLE
        }

        // The level icon is loaded whatever its value, and its visibility is never changed.
        ImageLoaderUtil.loadImgNoPlace(vipLevelIcon, item.richLevelIcon)
        // Marks the row whose userId matches MMKVUtils.userId; both branches set visibility
        // because holders are reused.
        if (item.userId == MMKVUtils.userId){
            isMyself.visibility = View.VISIBLE
        }else{
            isMyself.visibility = View.GONE
        }
    }

}
