package com.fenlavia.moyan.utils.present

import android.animation.ValueAnimator
import android.view.View
import android.view.animation.LinearInterpolator
import android.view.animation.OvershootInterpolator
import androidx.core.animation.doOnEnd

/**
 * Animations of a gift count: a pop of the count view and a count-up from one number to another.
 * An instance pops the count of a gift strip and ends it after it has been shown.
 */
class NumAnim {

    /** Pops the count, then calls onEnd once the strip has been shown for a while. */
    fun start(view: View, onEnd: () -> Unit) {
        start(view)
        view.postDelayed(onEnd, 3000)
    }

    companion object {
        /** Scales the view up and lets it spring back. */
        fun start(view: View, duration: Long = 400) {
            view.animate().cancel()
            view.scaleX = 1.6f
            view.scaleY = 1.6f
            view.animate().scaleX(1f).scaleY(1f).setDuration(duration).setInterpolator(OvershootInterpolator()).start()
        }

        /** Calls numAnimAction with each number from fromNumber up to toNumber, then onAnimEnd. */
        fun startNumAddAnim(fromNumber: Int, toNumber: Int, numAnimAction: (Int) -> Unit, onAnimEnd: () -> Unit) {
            if (toNumber <= fromNumber) {
                numAnimAction(toNumber)
                onAnimEnd()
                return
            }
            ValueAnimator.ofInt(fromNumber, toNumber).apply {
                duration = minOf(1000L, (toNumber - fromNumber) * 50L)
                interpolator = LinearInterpolator()
                var last = fromNumber - 1
                addUpdateListener {
                    val value = it.animatedValue as Int
                    if (value != last) {
                        last = value
                        numAnimAction(value)
                    }
                }
                doOnEnd { onAnimEnd() }
                start()
            }
        }
    }
}
