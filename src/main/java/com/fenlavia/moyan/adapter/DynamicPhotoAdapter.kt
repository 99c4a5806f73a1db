/*
 * Manages a picker grid that mixes photo or video entries with an add entry, told apart by
 * itemType. Callers can drop every media entry while keeping the add entry, check whether an add
 * entry is present, and collect the URLs of all entries that have a non-empty url.
 */
package com.fenlavia.moyan.adapter

import android.text.TextUtils
import android.widget.ImageView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenlavia.moyan.R
import com.fenlavia.moyan.bean.dynamic.DynamicPhotoInfo
import com.fenlavia.moyan.utils.ImageLoaderUtil
import com.blankj.utilcode.util.FileUtils
import java.util.ArrayList
import java.util.Locale

// item type 25923 is a photo/video entry, 25924 is the "add" button
class DynamicPhotoAdapter : BaseMultiItemQuickAdapter<DynamicPhotoInfo, BaseViewHolder>(null) {

    init {
        addItemType(25923, R.layout.item_dynamic_photo)
        addItemType(25924, R.layout.item_dynamic_add)
        addChildClickViewIds(
            R.id.iv_delete_photo,
            R.id.iv_photo_thumb,
            R.id.iv_add_photo
        )
    }

    fun clearPhotoData() {
        // Matches are copied out first because removing from data while looping over it would
        // throw ConcurrentModificationException.
        val list = ArrayList<DynamicPhotoInfo>().apply {
            for (each in data) {
                if (each.itemType == 25923) {
                    add(each)
                }
            }
        }
        list.forEach {
            remove(it)
        }
    }

    fun isContains() : Boolean{
        for (each in data) {
            if (each.itemType == 25924) {
                return true
            }
        }
        return false
    }

    fun loadImgList(): ArrayList<String> {
        val result = ArrayList<String>()
        // TextUtils.isEmpty returns true for null, so the filter drops null urls and the !! cannot
        // fail here.
        data.filter { !TextUtils.isEmpty(it.url) }.forEach { result.add(it.url!!) }
        return result
    }

    override fun convert(holder: BaseViewHolder, item: DynamicPhotoInfo) {
        // Only media entries are bound; the add entry is left exactly as its layout inflates it.
        if (item.itemType == 25923) {
            // The same case-insensitive mp4 check decides whether the play icon shows and a video
            // frame is loaded instead of an image.
            if (FileUtils.getFileExtension(item.url).lowercase(Locale.getDefault()).contains("mp4")) {
                holder.setGone(R.id.iv_video_play, false)
                ImageLoaderUtil.loadVideoThumb(
                    holder.getView(R.id.iv_photo_thumb),
                    item.url
                )
            } else {
                holder.setGone(R.id.iv_video_play, true)
                ImageLoaderUtil.loadImg(holder.getView<ImageView>(R.id.iv_photo_thumb), item.url)
            }
        }
    }

}
