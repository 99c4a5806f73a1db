/*
 * Binds love-story feed cards with paging through LoadMoreModule. Each card shows text, author,
 * comment count and a cover taken from the first file URL, and type 2 marks a video.
 */
package com.fenlavia.moyan.adapter.lovestory

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.imageview.ShapeableImageView
import com.fenlavia.moyan.R
import com.fenlavia.moyan.bean.lovestory.LoveInfo
import com.fenlavia.moyan.utils.ImageLoaderUtil

class LoveStoryAdapter :
    BaseQuickAdapter<LoveInfo, BaseViewHolder>(R.layout.item_love_story),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: LoveInfo) {
        // Type 2 marks a video story, so only it shows the play overlay; every other type hides
        // it.
        holder.setVisible(R.id.iv_video_play_tag, item.type == 2)
        val coverView = holder.getView<ShapeableImageView>(R.id.riv_love_story_cover)
        holder.setText(R.id.tv_story_content, item.content)
        ImageLoaderUtil.loadAvatar(holder.getView(R.id.civ_user_avatar), item.userBasic.avatar)
        holder.setText(R.id.tv_user_name, item.userBasic.name)
        holder.setText(R.id.tv_love_comment, item.totalComments.toString())
        // The cover always reads fileUrls[0], so each item is expected to carry at least one URL.
        // A video takes a frame thumbnail, and any other type loads as an image over a light grey
        // placeholder.
        if (item.type == 2) {
            ImageLoaderUtil.loadVideoThumb(coverView, item.fileUrls[0])
        } else {
            ImageLoaderUtil.loadImgWithPlaceholder(coverView, item.fileUrls[0], R.color.color_f1)
        }

    }
}
