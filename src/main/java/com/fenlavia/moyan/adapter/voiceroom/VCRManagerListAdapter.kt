/*
 * Binds the rows of managers or muted users with avatar, VIP and rich-level icons and name, and
 * pageType picks the action label.
 */
package com.fenlavia.moyan.adapter.voiceroom

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenlavia.moyan.R
import com.fenlavia.moyan.bean.voiceroom.RoomManagerListEntity
import com.fenlavia.moyan.utils.ImageLoaderUtil

/** The room's managers (pageType 0) or muted users (1), each with the action that lifts it. */
class VCRManagerListAdapter(private val pageType: Int) :
    BaseQuickAdapter<RoomManagerListEntity, BaseViewHolder>(R.layout.item_voice_room_manager), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: RoomManagerListEntity) {
        ImageLoaderUtil.loadAvatar(holder.getView(R.id.avatar_view), item.avatar)
        ImageLoaderUtil.loadImgNoPlace(holder.getView(R.id.vip_icon), item.vipIcon)
        ImageLoaderUtil.loadImgNoPlace(holder.getView(R.id.vip_level_icon), item.richLevelIcon)
        // pageType 0 labels the action 取消管理, and any other value gives 解除禁言.
        holder.setText(R.id.name, item.name).setText(R.id.action, if (pageType == 0) "取消管理" else "解除禁言")
    }
}
