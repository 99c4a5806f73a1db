/*
 * A floating button that must be built with a non-null AttributeSet: its init block inflates its
 * layout, then fills the label, icon and background from styled attributes, falling back to a
 * bundled icon and background when those are unset. setStartIcon later hides the default icon and
 * shows a ShapeableImageView loaded from a URL instead.
 */
package com.fenlavia.moyan.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.google.android.material.imageview.ShapeableImageView
import com.fenlavia.moyan.R
import com.fenlavia.moyan.utils.ImageLoaderUtil

import com.blankj.utilcode.util.SizeUtils

/**
 * @Description: 悬浮按钮
 */

class FloatButtonView(context: Context, attributeSet: AttributeSet) :
    FrameLayout(context, attributeSet) {

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_float_btn, this)

        // Indices 1, 2 and 3 below are positions in the R.styleable.FloatButtonView array, so they
        // must match the order of that declared attribute set.
        val attrTypedArray =
            context.obtainStyledAttributes(attributeSet, R.styleable.FloatButtonView)

        findViewById<TextView>(R.id.tv_one_key_hello).text = attrTypedArray.getString(3)
        findViewById<ImageView>(R.id.iv_float_icon).setImageResource(
            attrTypedArray.getResourceId(
                1,
                R.mipmap.icon_one_heart
            )
        )

        findViewById<LinearLayout>(R.id.ll_float_container).setBackgroundResource(
            attrTypedArray.getResourceId(
                2,
                R.drawable.shape_btn_click
            )
        )

        // Recycled only after all three reads, because a TypedArray cannot be read once it is
        // recycled.
        attrTypedArray.recycle()
    }

    /**
     * @Description: 标题前的图标
     */

    fun setStartIcon(url: String) {
        // Hides the default icon, and nothing in this class shows it again, so the swap is
        // one-way.
        findViewById<ImageView>(R.id.iv_float_icon).visibility = GONE

        val shapeLeftIcon = findViewById<ShapeableImageView>(R.id.civ_float_icon)
        shapeLeftIcon.visibility = VISIBLE
        // The width is converted from 30 dp to pixels for the current screen density.
        shapeLeftIcon.layoutParams.width = SizeUtils.dp2px(30.0f)

        ImageLoaderUtil.loadImg(shapeLeftIcon, url)
    }
}
