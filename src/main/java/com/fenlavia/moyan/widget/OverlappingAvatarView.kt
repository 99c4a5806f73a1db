package com.fenlavia.moyan.widget

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.SizeUtils
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.CornerFamily

/**
 * A row of round avatars, each laid a third over the one before; the images come through the loader
 * set with setImageLoader.
 */
class OverlappingAvatarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private var strokeColor = 0
    private var strokeWidth = 0f
    private var loader: (Int, ImageView, String) -> Unit = { _, _, _ -> }

    fun setAvatarStrokeColor(colorRes: Int) {
        strokeColor = ContextCompat.getColor(context, colorRes)
    }

    fun setAvatarStrokeWidth(dp: Float) {
        strokeWidth = SizeUtils.dp2px(dp).toFloat()
    }

    fun setImageLoader(loader: (Int, ImageView, String) -> Unit) {
        this.loader = loader
    }

    fun setData(urls: List<String>?) {
        removeAllViews()
        val size = SizeUtils.dp2px(20f)
        urls?.forEachIndexed { index, url ->
            val avatar = ShapeableImageView(context).apply {
                shapeAppearanceModel = shapeAppearanceModel.toBuilder().setAllCorners(CornerFamily.ROUNDED, size / 2f).build()
                strokeColor = ColorStateList.valueOf(this@OverlappingAvatarView.strokeColor)
                strokeWidth = this@OverlappingAvatarView.strokeWidth
                scaleType = ImageView.ScaleType.CENTER_CROP
            }
            addView(avatar, LayoutParams(size, size).apply { if (index > 0) marginStart = -size / 3 })
            loader(index, avatar, url)
        }
    }
}
