/*
 * Binds the rows of audience members or nobles with avatar, rich and VIP icons and name, plus
 * admin and certification badges. pageType changes only when the VIP icon is hidden.
 */
package com.fenlavia.moyan.adapter.voiceroom

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenlavia.moyan.R
import com.fenlavia.moyan.bean.voiceroom.AudienceUserInfo
import com.fenlavia.moyan.utils.ImageLoaderUtil

/** The room's audience (pageType 0) or its nobles (1): the noble page always shows the VIP badge. */
class VCRAudienceListAdapter(private val pageType: Int) :
    BaseQuickAdapter<AudienceUserInfo, BaseViewHolder>(R.layout.item_voice_chat_room_audience_list), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: AudienceUserInfo) {
        ImageLoaderUtil.loadAvatar(holder.getView(R.id.civ_user_avatar), item.avatar)
        ImageLoaderUtil.loadImgNoPlace(holder.getView(R.id.iv_rich_icon), item.richLevelIcon)
        ImageLoaderUtil.loadImgNoPlace(holder.getView(R.id.iv_vip_icon), item.vipIcon)
        holder.setText(R.id.tv_user_name, item.name)
            .setGone(R.id.iv_vip_icon, pageType == 0 && item.vipIcon.isNullOrEmpty())
            .setGone(R.id.iv_room_admin, item.authType == 0)
            .setGone(R.id.iv_user_certificate, !item.verified)
    }
}
