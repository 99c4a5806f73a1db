/*
 * Binds image URLs to grid cells whose height depends on the image count passed in.
 */
package com.fenlavia.moyan.adapter

import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenlavia.moyan.R
import com.fenlavia.moyan.utils.ImageLoaderUtil

/**
 * 动态的图片九宫格：图片越少格子越高(1 张 200dp，2 张 150dp，3 张及以上 100dp)
 */
class ImgListAdapter(private val size: Int) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_dynamic_img) {

    override fun convert(holder: BaseViewHolder, item: String) {
        // size is the post's total image count, not the position, so size 2 gives every cell 150dp
        // converted to pixels.
        holder.itemView.layoutParams.height = SizeUtils.dp2px(if (size == 1) 200f else if (size == 2) 150f else 100f)
        ImageLoaderUtil.loadImg(holder.getView(R.id.iv_dynamic_thumb), item)
    }
}
