/*
 * Binds each mike-application row with the applicant's name, avatar, VIP icon and rich-level icon.
 * LoadMoreModule lets the list load further pages.
 */
package com.fenlavia.moyan.adapter.voiceroom

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenlavia.moyan.R
import com.fenlavia.moyan.bean.voiceroom.RoomManagerListEntity
import com.fenlavia.moyan.utils.ImageLoaderUtil

/** Mike applications a manager agrees to or refuses. */
class ApplyMikeListAdapter : BaseQuickAdapter<RoomManagerListEntity, BaseViewHolder>(R.layout.item_voice_room_apply_mike), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: RoomManagerListEntity) {
        holder.setText(R.id.name, item.name)
        ImageLoaderUtil.loadAvatar(holder.getView(R.id.avatar_view), item.avatar)
        ImageLoaderUtil.loadImgNoPlace(holder.getView(R.id.vip_icon), item.vipIcon)
        ImageLoaderUtil.loadImgNoPlace(holder.getView(R.id.vip_level_icon), item.richLevelIcon)
    }
}
