package com.fenlavia.moyan.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PixelFormat
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.view.WindowManager
import android.widget.FrameLayout
import kotlin.math.hypot

/**
 * Small window floating over the screen at ([x], [y]), draggable, on a rounded dark card
 * ([clearShapeStyle] removes the card).
 */
@SuppressLint("ViewConstructor")
class FloatView(context: Context, x: Int, y: Int) : FrameLayout(context) {

    private val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    private val params = WindowManager.LayoutParams(
        WindowManager.LayoutParams.WRAP_CONTENT,
        WindowManager.LayoutParams.WRAP_CONTENT,
        if (Build.VERSION.SDK_INT >= 26) WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        else @Suppress("DEPRECATION") WindowManager.LayoutParams.TYPE_PHONE,
        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
        PixelFormat.TRANSLUCENT
    ).apply {
        gravity = android.view.Gravity.TOP or android.view.Gravity.START
        this.x = x
        this.y = y
    }
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f
    private var lastX = 0f
    private var lastY = 0f

    init {
        background = GradientDrawable().apply {
            cornerRadius = 8 * resources.displayMetrics.density
            setColor(0xCC000000.toInt())
        }
    }

    fun clearShapeStyle() {
        background = null
    }

    /** Returns false when the window could not be shown (e.g. no overlay permission). */
    fun addToWindow(): Boolean =
        !isAttachedToWindow && runCatching { windowManager.addView(this, params) }.isSuccess

    fun removeFromWindow() {
        if (isAttachedToWindow) windowManager.removeView(this)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.rawX
                downY = ev.rawY
                lastX = downX
                lastY = downY
            }
            MotionEvent.ACTION_MOVE -> return hypot(ev.rawX - downX, ev.rawY - downY) > touchSlop
        }
        return false
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        if (ev.actionMasked == MotionEvent.ACTION_MOVE) {
            params.x += (ev.rawX - lastX).toInt()
            params.y += (ev.rawY - lastY).toInt()
            lastX = ev.rawX
            lastY = ev.rawY
            windowManager.updateViewLayout(this, params)
        }
        return true
    }
}
