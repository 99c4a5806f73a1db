package com.fenlavia.moyan.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.widget.TextView

object AnimationUtil {

    /** Slides view in from the right (pivotX is half its width). */
    fun translateX(view: View, pivotX: Float) {
        ObjectAnimator.ofFloat(view, "translationX", pivotX * 2, 0f).setDuration(300).start()
    }

    fun translationY(view: View, offset: Float, duration: Long) {
        ObjectAnimator.ofFloat(view, "translationY", offset).setDuration(duration).start()
    }

    /** A slow, endless pulse. */
    fun startScaleBigAnim(view: View) {
        AnimatorSet().apply {
            playTogether(
                ObjectAnimator.ofFloat(view, "scaleX", 1f, 1.1f, 1f).apply { repeatCount = ValueAnimator.INFINITE },
                ObjectAnimator.ofFloat(view, "scaleY", 1f, 1.1f, 1f).apply { repeatCount = ValueAnimator.INFINITE }
            )
            duration = 1000
        }.start()
    }

    /** Grows and fades view once; onEnd runs when it has finished. The caller starts it. */
    fun startTogetherScaleAlpha(view: View, onEnd: () -> Unit = {}): Animator = AnimatorSet().apply {
        playTogether(
            ObjectAnimator.ofFloat(view, "scaleX", 1f, 1.2f, 1f),
            ObjectAnimator.ofFloat(view, "scaleY", 1f, 1.2f, 1f),
            ObjectAnimator.ofFloat(view, "alpha", 1f, 0.5f, 1f)
        )
        duration = 1500
        addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) = onEnd()
        })
    }

    /** Shows text followed by 0..3 cycling dots ("匹配中..."), until the animator is cancelled. */
    fun loadingAnimation(textView: TextView, text: String): ValueAnimator = ValueAnimator.ofInt(0, 4).apply {
        duration = 1500
        repeatCount = ValueAnimator.INFINITE
        addUpdateListener { textView.text = text + ".".repeat((it.animatedValue as Int).coerceAtMost(3)) }
        start()
    }

    /** Fades view out upwards, then runs callBack (which removes it). */
    fun removeFromWindow(view: View, callBack: () -> Unit) {
        view.animate().alpha(0f).translationY(-view.height.toFloat()).setDuration(300)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) = callBack()
            }).start()
    }
}
