/*
 * A one-second ValueAnimator moves progress from 0 to 1. On each frame, onDraw strokes a circle
 * centred in the view; its radius grows from 70% to 100% of half the shorter side (less the stroke
 * width) while its alpha falls from 255 to 0. When the animation ends, progress goes back to 0, so
 * nothing is drawn, and the listener is told.
 */
package com.fenlavia.moyan.widget.soundwave

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 *  <p>
 *  声波：说话时从头像边缘向外扩散、渐隐的圆环，一次扩散结束后回调 OnFinishListener
 *  </p>
 */
class SoundWaveView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        // A stroke of 3dp, converted to pixels for the screen density.
        strokeWidth = 3 * resources.displayMetrics.density
        color = Color.WHITE
    }
    private var progress = 0f
    private var listener: OnFinishListener? = null
    private val animator = ValueAnimator.ofFloat(0f, 1f).apply {
        duration = 1000
        addUpdateListener {
            progress = it.animatedValue as Float
            invalidate()
        }
        addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                progress = 0f
                invalidate()
                // ValueAnimator also calls onAnimationEnd after cancel, so stop() and detaching
                // from the window reach onFinish too.
                listener?.onFinish()
            }
        })
    }

    fun setOnFinishListener(listener: OnFinishListener) {
        this.listener = listener
    }

    /** Starts one wave; a running wave is left to finish. */
    fun start() {
        // Only starts a wave when none is running.
        if (!animator.isRunning) animator.start()
    }

    fun stop() {
        animator.cancel()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // At zero progress, which includes before the first start and after the end reset, nothing
        // is drawn.
        if (progress <= 0f) return
        val max = minOf(width, height) / 2f - paint.strokeWidth
        paint.alpha = ((1 - progress) * 255).toInt()
        // Example: a 200x100 view at density 2 has a 6px stroke and max 44. At progress 0.5 the
        // radius is 44*0.85 = 37.4 and the alpha is 127.
        canvas.drawCircle(width / 2f, height / 2f, max * (0.7f + 0.3f * progress), paint)
    }

    override fun onDetachedFromWindow() {
        animator.cancel()
        super.onDetachedFromWindow()
    }
}
