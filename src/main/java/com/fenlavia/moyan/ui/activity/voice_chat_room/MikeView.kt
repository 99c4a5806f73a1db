/*
 * An image toggle for the user's own microphone that draws a label on itself. openMike and
 * closeMike swap the icon and the flag, and onDraw centres a label naming the opposite state.
 */
package com.fenlavia.moyan.ui.activity.voice_chat_room

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.fenlavia.moyan.R

/**
 * 自己的麦克风开关：显示开麦或闭麦的图标
 */
class MikeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private var open = true
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        textAlign = Paint.Align.CENTER
        textSize = 11 * resources.displayMetrics.scaledDensity
    }

    init {
        openMike()
    }

    fun openMike() {
        open = true
        setImageResource(R.mipmap.img_voice_recording_microphone)
    }

    fun closeMike() {
        open = false
        setImageResource(R.mipmap.img_room_mike_forbid)
    }

    fun isOpenMike() = open

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Baseline (height - ascent - descent) / 2 centres the glyphs vertically: for height 100,
        // ascent -10 and descent 3 it gives 53.5, putting the text's middle at 50.
        canvas.drawText(if (open) "闭麦" else "开麦", width / 2f, (height - paint.ascent() - paint.descent()) / 2, paint)
    }
}
