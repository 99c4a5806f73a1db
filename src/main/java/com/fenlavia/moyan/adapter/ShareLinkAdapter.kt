/*
 * Binds each share link to a card of image, title and description from ShareInfo.
 */
package com.fenlavia.moyan.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenlavia.moyan.R
import com.fenlavia.moyan.bean.share.ShareInfo
import com.fenlavia.moyan.utils.ImageLoaderUtil

/**
 * 邀请分享：链接卡片（图、标题、描述）
 */
class ShareLinkAdapter : BaseQuickAdapter<ShareInfo, BaseViewHolder>(R.layout.item_share_invite_link) {

    override fun convert(holder: BaseViewHolder, item: ShareInfo) {
        // The card image comes from sourceUrl and the description from text.
        ImageLoaderUtil.loadImg(holder.getView(R.id.iv_avatar), item.sourceUrl)
        holder.setText(R.id.tv_title, item.title)
        holder.setText(R.id.tv_desc, item.text)
    }
}
