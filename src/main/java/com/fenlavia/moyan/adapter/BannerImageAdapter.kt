/*
 * Feeds a list of BannerInfo items to a carousel: onCreateHolder inflates an item_banner view and
 * wraps it in an ImageHolder, then onBindView loads the bound item's cover image into that
 * holder's iv_banner image.
 */
package com.fenlavia.moyan.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.youth.banner.adapter.BannerAdapter
import com.fenlavia.moyan.R
import com.fenlavia.moyan.bean.launch.BannerInfo
import com.fenlavia.moyan.utils.ImageLoaderUtil

/**
 * @des 图片轮播适配器
 */
class BannerImageAdapter(private var context: Context, data: List<BannerInfo>) :
    BannerAdapter<BannerInfo, BannerImageAdapter.ImageHolder>(data) {

    inner class ImageHolder(view: View) : RecyclerView.ViewHolder(view) {
        var imageView: ImageView = view.findViewById(R.id.iv_banner)
    }

    override fun onBindView(holder: ImageHolder, info: BannerInfo?, position: Int, size: Int) {
        // When the item or its cover is null, an empty string is passed to the loader instead of
        // skipping the call.
        ImageLoaderUtil.loadImg(holder.imageView, info?.coverImg ?: "")
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): ImageHolder {
        // Passing false leaves attaching the view to the RecyclerView.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_banner, parent, false)
        return ImageHolder(view)
    }
}
