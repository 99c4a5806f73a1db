package com.fenlavia.moyan.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * An image whose bottom edge is an outward arc (the flap of a red packet).
 */
class ArcImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatImageView(context, attrs) {

    private val path = Path()

    override fun onDraw(canvas: Canvas) {
        val arcHeight = height / 6f
        path.reset()
        path.moveTo(0f, 0f)
        path.lineTo(0f, height - arcHeight)
        path.quadTo(width / 2f, height + arcHeight, width.toFloat(), height - arcHeight)
        path.lineTo(width.toFloat(), 0f)
        path.close()
        canvas.save()
        canvas.clipPath(path)
        super.onDraw(canvas)
        canvas.restore()
    }
}
