/*
 * Adapts a no-argument lambda into an Animatable2Compat callback that invokes it each time the
 * drawable reports its animation ended.
 */
package com.fenlavia.moyan.utils

import android.graphics.drawable.Drawable

import androidx.vectordrawable.graphics.drawable.Animatable2Compat

class AnimationEndCallback(val completeCallBack: () -> Unit) : Animatable2Compat.AnimationCallback() {
    override fun onAnimationEnd(drawable: Drawable?) {
        super.onAnimationEnd(drawable)
        completeCallBack()
    }
}
