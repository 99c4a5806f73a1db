/*
 * Builds a horizontal row of images from a character array, one ImageView per character, using a
 * fixed table from characters to mipmap drawables. Each call clears the previous row first. The
 * character "x" is drawn at a 15dp height and every other character at 30dp, all centred
 * vertically.
 */
package com.fenlavia.moyan.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import com.fenlavia.moyan.R
import com.blankj.utilcode.util.SizeUtils
import kotlin.jvm.JvmOverloads

class CustomImageView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    LinearLayout(context, attributeSet, defStyleAttr) {

    /**
     * Keys are one-character strings, so each Char is turned into a String with toString before
     * lookup.
     */
    private val resourceMap = mutableMapOf<String, Int>().apply {
        put("x", R.mipmap.icon_x)
        put("0", R.mipmap.icon_0)
        put("1", R.mipmap.icon_1)
        put("2", R.mipmap.icon_2)
        put("3", R.mipmap.icon_3)
        put("4", R.mipmap.icon_4)
        put("5", R.mipmap.icon_5)
        put("6", R.mipmap.icon_6)
        put("7", R.mipmap.icon_7)
        put("8", R.mipmap.icon_8)
        put("9", R.mipmap.icon_9)
    }

    fun setImageResourceList(charArray: CharArray?) {
        // Clearing first makes repeated calls replace the row rather than append to it; a null
        // array leaves the row empty.
        removeAllViews()
        charArray?.forEach {
            val imageView = ImageView(context)
            imageView.adjustViewBounds = true
            imageView.scaleType = ImageView.ScaleType.CENTER_INSIDE
            // A character missing from the table falls back to resource id 0.
            imageView.setImageResource(resourceMap[it.toString()] ?: 0)
            val layoutParams: LayoutParams
            // Width wraps the drawable; with adjustViewBounds the 15dp or 30dp height sets the
            // scaled width.
            if (it.toString() == "x") {
                layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, SizeUtils.dp2px(15f))
                layoutParams.gravity = Gravity.CENTER_VERTICAL
                orientation = HORIZONTAL
            } else {
                layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, SizeUtils.dp2px(30f))
                layoutParams.gravity = Gravity.CENTER_VERTICAL
                orientation = HORIZONTAL
            }
            imageView.layoutParams = layoutParams
            addView(imageView)
        }
    }
}
