/*
 * Binds each poster to a page that shows only its image.
 */
package com.fenlavia.moyan.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenlavia.moyan.R
import com.fenlavia.moyan.bean.share.SharePoster
import com.fenlavia.moyan.utils.ImageLoaderUtil

/**
 * 邀请分享：海报
 */
class SharePosterAdapter : BaseQuickAdapter<SharePoster, BaseViewHolder>(R.layout.item_share_invite_poster) {

    override fun convert(holder: BaseViewHolder, item: SharePoster) {
        // imgUrl is the only SharePoster field that is drawn.
        ImageLoaderUtil.loadImg(holder.getView(R.id.iv_poster_bg), item.imgUrl)
    }
}
