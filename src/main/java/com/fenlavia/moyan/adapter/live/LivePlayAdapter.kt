package com.fenlavia.moyan.adapter.live

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenlavia.moyan.R
import com.fenlavia.moyan.bean.live.LiveInfo
import com.fenlavia.moyan.utils.ImageLoaderUtil

/**
 * The full-screen pages of the audience's live pager: the room cover until the anchor's video and
 * the barrage are put into the page on screen.
 */
class LivePlayAdapter : BaseQuickAdapter<LiveInfo?, BaseViewHolder>(R.layout.item_new_live_play) {
    override fun convert(holder: BaseViewHolder, item: LiveInfo?) {
        ImageLoaderUtil.loadImgBlurWithPlaceholder(holder.getView(R.id.iv_live_avatar), item?.liveRoom?.cover ?: "", R.mipmap.img_room_bg)
    }
}
