package com.fenlavia.moyan.widget.pk

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/** The PK score bar: this side's share in red from the left, the opponent's in blue. */
class PkProgressBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var ratio = 0.5f

    /** Equal scores (0 to 0 too) split the bar in halves. */
    fun setProgress(self: Long, other: Long) {
        ratio = if (self + other <= 0) 0.5f else self.toFloat() / (self + other)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val split = width * ratio
        paint.color = Color.parseColor("#FF4E6C")
        canvas.drawRect(0f, 0f, split, height.toFloat(), paint)
        paint.color = Color.parseColor("#3D8BFF")
        canvas.drawRect(split, 0f, width.toFloat(), height.toFloat(), paint)
    }
}
