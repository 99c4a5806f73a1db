/*
 * Stacks three centred children: two rotating ring views and a RandomLayout. Sizes come from the
 * screen width, with the inner ring's radius at a quarter of it and the outer ring's at two
 * fifths. The RandomLayout is sized to the square that fits inside the outer ring. setData hands
 * its list straight to that RandomLayout.
 */
package com.fenlavia.moyan.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import kotlin.math.sin

class CustomRandomLayout(context: Context, attributeSet: AttributeSet) : FrameLayout(context, attributeSet) {

    /**
     * Created in init and kept so that setData can forward the avatar list to it.
     */
    private var mRandomLayout: RandomLayout

    /**
     * 内圈半径
     */
    private var mInnerRadius = ScreenUtils.getAppScreenWidth() / 4

    /**
     * 外圈半径
     */
    private var mOuterRadius = ScreenUtils.getAppScreenWidth() * 2 / 5

    /**
     * 小红点大小
     */
    private var mInnerGlobalRadius = SizeUtils.dp2px(4f).toFloat()

    /**
     * 大红点大小
     */
    private var mOuterGlobalRadius = SizeUtils.dp2px(7f).toFloat()

    private var mHeight = 0

    private var mWidth = 0

    init {
        // The box is the ring's diameter, so a 1080px-wide screen gives an inner radius of 270 and
        // a 540px square.
        val mInnerLayoutParams = LayoutParams(mInnerRadius * 2, mInnerRadius * 2)
        mInnerLayoutParams.gravity = Gravity.CENTER
        val mAccelerateCircularView = AccelerateCircularView(context)
        // The inner and outer rings get opposite direction flags and different durations, 8000 and
        // 11500.
        mAccelerateCircularView.setRotateDirection(true)
        mAccelerateCircularView.setGlobuleRadius(mInnerGlobalRadius)
        mAccelerateCircularView.setRotateDuration(8000)
        mAccelerateCircularView.setRingColor(Color.parseColor("#4A9A9D"))
        addView(mAccelerateCircularView, mInnerLayoutParams)
        // On the same 1080px screen the outer radius is 432, giving an 864px square.
        val mOuterLayoutParams = LayoutParams(mOuterRadius * 2, mOuterRadius * 2)
        mOuterLayoutParams.gravity = Gravity.CENTER
        val mOuterView = AccelerateCircularView(context)
        mOuterView.setRotateDirection(false)
        mOuterView.setGlobuleRadius(mOuterGlobalRadius)
        mOuterView.setRingColor(Color.parseColor("#4A5F9D"))
        mOuterView.setRotateDuration(11500)
        addView(mOuterView, mOuterLayoutParams)
        // It shares this layout's AttributeSet, so the XML attributes reach it too.
        mRandomLayout = RandomLayout(context, attributeSet)
        // kotlin.math.sin takes radians, so 45 degrees is converted first and the factor is about
        // 0.707; with an outer radius of 200 the side is (0.707 * 400).toInt() = 282.
        val tag = (sin(Math.toRadians(45.0)).toFloat() * mOuterRadius * 2).toInt()
        // A square whose diagonal equals the outer diameter keeps the random content inside the
        // outer ring.
        val gagView = LayoutParams(tag, tag)
        gagView.gravity = Gravity.CENTER
        addView(mRandomLayout, gagView)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        mWidth = measuredWidth
        mHeight = measuredHeight
    }

    /**
     * Passes the list on unchanged.
     */
    fun setData(avatarList: List<Int>) {
        mRandomLayout.setData(avatarList)
    }
}
