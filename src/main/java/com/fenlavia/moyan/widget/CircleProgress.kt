package com.fenlavia.moyan.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.os.SystemClock
import android.util.AttributeSet
import android.view.View
import kotlin.math.min

/**
 * Ring that fills from 0 up to a target percent, one percent every [setDuration] ms, reporting
 * each step to the progress listener (the last report is exactly the target).
 */
class CircleProgress @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 3 * resources.displayMetrics.density
        strokeCap = Paint.Cap.ROUND
    }
    private val oval = RectF()
    private var progress = 0f
    private var target = 100f
    private var stepMillis = 300L
    private var lastTime = 0L
    private var listener: ((Float) -> Unit)? = null

    private val tick = object : Runnable {
        override fun run() {
            val now = SystemClock.uptimeMillis()
            progress = min(target, progress + (now - lastTime).toFloat() / stepMillis)
            lastTime = now
            invalidate()
            listener?.invoke(progress)
            if (progress < target) postDelayed(this, 16)
        }
    }

    fun setDuration(stepMillis: Long) {
        this.stepMillis = stepMillis.coerceAtLeast(1)
    }

    fun setOnProgressChangeListener(listener: (Float) -> Unit) {
        this.listener = listener
    }

    fun runAnimate(target: Float) {
        this.target = target
        restartAnimate()
    }

    fun restartAnimate() {
        removeCallbacks(tick)
        progress = 0f
        lastTime = SystemClock.uptimeMillis()
        postDelayed(tick, 16)
    }

    fun cancelAnimate() {
        removeCallbacks(tick)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeCallbacks(tick)
    }

    override fun onDraw(canvas: Canvas) {
        val half = paint.strokeWidth / 2
        oval.set(half, half, width - half, height - half)
        paint.color = 0x4DFFFFFF
        canvas.drawArc(oval, 0f, 360f, false, paint)
        paint.color = Color.WHITE
        canvas.drawArc(oval, -90f, 360f * progress / 100, false, paint)
    }
}
