/*
 * Binds each recent post to a thumbnail cell, choosing a video or an image loader by post type.
 */
package com.fenlavia.moyan.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenlavia.moyan.R
import com.fenlavia.moyan.bean.index.PostsInfo
import com.fenlavia.moyan.utils.ImageLoaderUtil

/**
 * 附近卡片上的最新动态缩略图（图片或视频首帧）
 */
class IndexDynamicAdapter : BaseQuickAdapter<PostsInfo, BaseViewHolder>(R.layout.item_dynamic_img) {

    override fun convert(holder: BaseViewHolder, item: PostsInfo) {
        // type 2 loads url as a video thumbnail; any other type loads it as an image.
        if (item.type == 2) ImageLoaderUtil.loadVideoThumb(holder.getView(R.id.iv_dynamic_thumb), item.url)
        else ImageLoaderUtil.loadImg(holder.getView(R.id.iv_dynamic_thumb), item.url)
    }
}
