/*
 * Backs a photo grid that mixes photo items with an add-button item, both DynamicPhotoInfo and
 * told apart by itemType. Photos show a thumbnail and a status label, while the add button's
 * layout needs no binding. Helper methods remove all photos, check for the add button and collect
 * the non-empty URLs in list order.
 */
package com.fenlavia.moyan.adapter

import android.text.TextUtils
import android.widget.ImageView

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenlavia.moyan.R
import com.fenlavia.moyan.bean.dynamic.DynamicPhotoInfo
import com.fenlavia.moyan.utils.ImageLoaderUtil

class PhotoAdapter : BaseMultiItemQuickAdapter<DynamicPhotoInfo, BaseViewHolder>(null) {

    // item types: 25923 is a photo, 25924 is the add button
    init {
        addItemType(25923, R.layout.item_photo)
        addItemType(25924, R.layout.item_dynamic_add)
        // Delete, thumbnail and add taps reach the item-child click listener.
        addChildClickViewIds(R.id.iv_delete_photo, R.id.iv_photo_thumb, R.id.iv_add_photo)
    }

    fun clearPhotoData() {
        // The photos are copied to a separate list first so that remove() never changes the list
        // being iterated, and add-button items stay.
        val filter = data.filter {
            it.itemType == 25923
        }.toMutableList()
        filter.forEach {
            remove(it)
        }
    }

    /**
     * Returns true as soon as any item is the add button.
     */
    fun isContains(): Boolean {
        data.forEach {
            if (it.itemType == 25924) {
                return true
            }
        }
        return false
    }

    fun loadImgList(): ArrayList<String> = arrayListOf<String>().apply {
        // Items whose url is null or empty are skipped, so an add button with no url is left out.
        data.filter { !TextUtils.isEmpty(it.url) }
            .forEach { add(it.url ?: return@forEach) }
    }

    override fun convert(holder: BaseViewHolder, item: DynamicPhotoInfo) {
        if (item.itemType == 25923) {
            // The label is hidden when status is null or its value is 1, and shown with the status
            // text otherwise.
            when (item.status) {
                null -> {
                    holder.setGone(R.id.tv_photo_status, true)
                }
                else -> {
                    holder.setText(R.id.tv_photo_status, item.status?.text)
                    when {
                        item.status!!.value == 1 -> {
                            holder.setGone(R.id.tv_photo_status, true)
                        }
                        else -> holder.setGone(R.id.tv_photo_status, false)
                    }
                }
            }
            // A null url is passed on as an empty string.
            ImageLoaderUtil.loadImg(holder.getView<ImageView>(R.id.iv_photo_thumb), item.url ?: "")
        }
    }
}
