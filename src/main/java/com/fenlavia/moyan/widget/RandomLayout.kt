package com.fenlavia.moyan.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.ShapeAppearanceModel
import kotlin.random.Random

/**
 * Scatters the given avatar images at random spots inside itself.
 */
class RandomLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    fun setData(avatarList: List<Int>) {
        removeAllViews()
        post {
            val size = (40 * resources.displayMetrics.density).toInt()
            avatarList.forEach { res ->
                addView(ShapeableImageView(context).apply {
                    shapeAppearanceModel = ShapeAppearanceModel().withCornerSize(size / 2f)
                    setImageResource(res)
                }, LayoutParams(size, size).apply {
                    leftMargin = Random.nextInt((this@RandomLayout.width - size).coerceAtLeast(1))
                    topMargin = Random.nextInt((this@RandomLayout.height - size).coerceAtLeast(1))
                })
            }
        }
    }
}
