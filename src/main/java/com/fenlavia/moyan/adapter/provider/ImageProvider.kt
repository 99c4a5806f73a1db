/*
 * Shows image messages as list item type 3 with the item_chat_image layout. Both sides call
 * handleImg, which prefers the element's local path. Otherwise it loads the first entry of the
 * image list whose type equals 1 into the thumbnail view for that side.
 */
package com.fenlavia.moyan.adapter.provider

import android.text.TextUtils
import android.widget.ImageView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tencent.imsdk.v2.V2TIMImageElem
import com.tencent.imsdk.v2.V2TIMMessage
import com.fenlavia.moyan.R
import com.fenlavia.moyan.bean.UserBasic
import com.fenlavia.moyan.utils.ImageLoaderUtil

class ImageProvider(
) : BaseChatProvider() {
    override val itemViewType: Int
        get() = 3
    override val layoutId: Int
        get() = R.layout.item_chat_image
    private val downloadEels = ArrayList<String>()

    private fun handleImg(message: V2TIMMessage, thumb: ImageView) {
        downloadEels.clear()
        val imageElem = message.imageElem
        val imgList = imageElem.imageList
        // A non-empty local path is used directly, and the image list is never read.
        if (!TextUtils.isEmpty(imageElem.path)) {
            ImageLoaderUtil.loadImg(thumb, imageElem.path ,false)
            return
        }
        val elements = ArrayList<V2TIMImageElem.V2TIMImage>()
        // Only images with type 1 are collected, in their imageList order; the first of them
        // becomes the thumbnail source.
        for (obj in imgList) {
            val timImage = obj as V2TIMImageElem.V2TIMImage
            if (timImage.type == 1) {
                elements.add(timImage)
            }
        }

        //下载缩略图
        ImageLoaderUtil.loadImg(thumb, elements[0].url, false)
    }

    override fun handleLeftContent(
        helper: BaseViewHolder,
        item: V2TIMMessage,
        userProfile: UserBasic
    ) {
        // Left and right rows differ only in the thumbnail view id.
        handleImg(item, helper.getView(R.id.chat_thumb_left))
    }

    override fun handleRightContent(
        helper: BaseViewHolder,
        item: V2TIMMessage,
        selfProfile: UserBasic
    ) {
        handleImg(item, helper.getView(R.id.chat_thumb_right))
    }


}
