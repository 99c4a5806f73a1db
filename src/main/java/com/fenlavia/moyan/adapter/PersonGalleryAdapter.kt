/*
 * Binds gallery pages as images or as video thumbnails, with one flag deciding for every page.
 */
package com.fenlavia.moyan.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenlavia.moyan.R
import com.fenlavia.moyan.utils.ImageLoaderUtil

/**
 * 图片/视频画廊(ViewPager2 的页)，有视频时显示视频缩略图和标记
 */
class PersonGalleryAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_img_gallery) {

    private var mHasVideo = false

    /**
     * It does not notify, so it affects only pages bound afterwards; set it before setList to
     * cover every page.
     */
    fun updateHasVideo(hasVideo: Boolean) {
        mHasVideo = hasVideo
    }

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setGone(R.id.iv_video_tag, !mHasVideo)
        if (mHasVideo) ImageLoaderUtil.loadVideoThumb(holder.getView(R.id.iv_user_thumb), item)
        else ImageLoaderUtil.loadImg(holder.getView(R.id.iv_user_thumb), item)
    }
}
