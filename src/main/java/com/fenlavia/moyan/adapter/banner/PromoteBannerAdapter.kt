/*
 * Builds banner pages from promotion entries, inflating a titled layout or a rounded image-only
 * layout by isCircle, then loading each cover image and title when bound.
 */
package com.fenlavia.moyan.adapter.banner

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenlavia.moyan.R
import com.fenlavia.moyan.bean.PromoteBannerInfo
import com.fenlavia.moyan.utils.ImageLoaderUtil
import com.blankj.utilcode.util.SizeUtils
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.ShapeAppearanceModel
import com.youth.banner.adapter.BannerAdapter

/**
 * Promotion banner: one image per entry with its title over it, or the image alone, rounded, when [isCircle].
 */
class PromoteBannerAdapter(data: List<PromoteBannerInfo>, private val isCircle: Boolean = false) :
    BannerAdapter<PromoteBannerInfo, PromoteBannerAdapter.BannerHolder>(data) {

    /**
     * The context is ignored and isCircle stays false, so this gives the titled banner.
     */
    constructor(context: Context, data: List<PromoteBannerInfo>) : this(data)

    class BannerHolder(view: View) : RecyclerView.ViewHolder(view) {
        val imageView: ImageView = view.findViewById(R.id.iv_banner)
        // Nullable because the circle layout's root is a ShapeableImageView, which has no
        // children, so this lookup returns null there.
        val titleView: TextView? = view.findViewById(R.id.tv_banner_title)
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerHolder {
        val inflater = LayoutInflater.from(parent.context)
        if (!isCircle) return BannerHolder(inflater.inflate(R.layout.item_promote_banner, parent, false))
        // The root itself is the image, so imageView is found only because findViewById also
        // matches the view's own id.
        val view = inflater.inflate(R.layout.item_circle_banner, parent, false) as ShapeableImageView
        // All four corners get 8dp in pixels, so 24 px at density 3.
        view.shapeAppearanceModel = ShapeAppearanceModel().withCornerSize(SizeUtils.dp2px(8f).toFloat())
        return BannerHolder(view)
    }

    override fun onBindView(holder: BannerHolder, data: PromoteBannerInfo, position: Int, size: Int) {
        ImageLoaderUtil.loadImg(holder.imageView, data.coverImg)
        holder.titleView?.text = data.title
    }
}
