/*
 * setAdapter replaces all children with the adapter's views, centred in the frame, and has the
 * adapter tint each view with an alpha set by its popularity. After layout, a posted pass spreads
 * child i over a sphere: its height comes from i, its angle around the sphere steps by 2.4
 * radians, and its scale acts as depth.
 */
package com.fenlavia.moyan.widget.soulplanet

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

/** A planet of tags: the adapter's views spread over a sphere seen from the front, the nearer ones brighter. */
class SoulPlanetsView(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    fun setAdapter(adapter: TagsAdapter) {
        removeAllViews()
        val count = adapter.getCount()
        for (i in 0 until count) {
            val view = adapter.getView(context, i, this)
            (view.layoutParams as? LayoutParams ?: LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)).let {
                it.gravity = Gravity.CENTER
                addView(view, it)
            }
            // Popularity 0 gives an alpha of 0.4, and popularity 3 gives 0.85.
            adapter.onThemeColorChanged(view, 0, 0.4f + 0.15f * adapter.getPopularity(i))
        }
        // Posted so that width and height are known once layout has run.
        post {
            for (i in 0 until childCount) {
                // Heights are spaced evenly between 1 and -1; for example, 4 children get 0.75,
                // 0.25, -0.25 and -0.75.
                val y = 1 - 2 * (i + 0.5f) / childCount
                // r is the sphere's radius at that height, so children near the top and bottom
                // stay close to the vertical axis.
                val r = sqrt(1 - y * y)
                val angle = i * 2.4f
                getChildAt(i).translationX = cos(angle) * r * width * 0.4f
                getChildAt(i).translationY = y * height * 0.4f
                // The scale runs from about 0.7 to 1.0, larger where sin(angle)*r is positive,
                // which stands for the near side of the sphere.
                getChildAt(i).scaleX = 0.7f + 0.3f * sin(angle) * r
                getChildAt(i).scaleY = getChildAt(i).scaleX
            }
        }
    }
}
