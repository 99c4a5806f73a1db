package com.fenlavia.moyan.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenlavia.moyan.R
import com.fenlavia.moyan.utils.ImageLoaderUtil

/** The picked photos (local paths) of a feedback or report, each with a delete button. */
class FeedBackAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_feedback) {
    init {
        addChildClickViewIds(R.id.action_delete_photo, R.id.action_photo_preview)
    }

    fun loadImgList(): ArrayList<String> = ArrayList(data)

    override fun convert(holder: BaseViewHolder, item: String) {
        ImageLoaderUtil.loadImg(holder.getView(R.id.riv_feedback_photo), item)
    }
}
