/*
 * Each call builds a fresh 300 ms AnimationSet whose translate and fade parts share one
 * interpolator, because of AnimationSet(true).
 */
package com.fenlavia.moyan.utils

import android.content.Context
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.TranslateAnimation

/** Gift barrage rows: slide in from the left, float up and fade out. */
object AnimUtils {

    fun getInAnimation(context: Context): AnimationSet = AnimationSet(true).apply {
        // The row starts one parent width to the left and ends at its laid-out place; the two 0
        // types are absolute offsets of 0 for the y axis.
        addAnimation(TranslateAnimation(Animation.RELATIVE_TO_PARENT, -1f, Animation.RELATIVE_TO_PARENT, 0f, 0, 0f, 0, 0f))
        addAnimation(AlphaAnimation(0f, 1f))
        duration = 300
    }

    fun getOutAnimation(context: Context): AnimationSet = AnimationSet(true).apply {
        addAnimation(TranslateAnimation(0, 0f, 0, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, -1f))
        addAnimation(AlphaAnimation(1f, 0f))
        duration = 300
        // fillAfter keeps the row raised and transparent after the end, so it does not jump back
        // into view.
        fillAfter = true
    }
}
