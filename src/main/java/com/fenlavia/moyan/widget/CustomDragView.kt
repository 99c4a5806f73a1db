/*
 * Lets the user drag this FrameLayout with a finger while keeping it inside the screen size.
 * onMeasure stores the view's size. DOWN saves the touch point, and MOVE lays the view out again
 * at the new offset once the finger has moved more than 10 pixels on either axis. UP saves the
 * final left and top as margins so a later layout pass keeps the view there. isDrag is public, so
 * callers can tell a drag from a tap.
 */
package com.fenlavia.moyan.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import com.blankj.utilcode.util.ScreenUtils
import kotlin.jvm.JvmOverloads
import kotlin.math.abs

class CustomDragView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val screenWidth: Int = ScreenUtils.getScreenWidth()

    private val screenHeight: Int = ScreenUtils.getScreenHeight()
    private var mWidth = 0
    private var mHeight = 0
    var isDrag = false
    private var downX = 0f
    private var downY = 0f

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        mWidth = measuredWidth
        mHeight = measuredHeight
    }

    @SuppressLint("ClickableViewAccessibility")
    public override fun onTouchEvent(event: MotionEvent): Boolean {
        // Returning false lets a disabled view's touches go to the parent.
        if (!isEnabled) return false
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                isDrag = false
                downX = event.x// 按下的时候获取手指触摸位置的横坐标x
                downY = event.y// 按下的时候获取手指触摸位置的纵坐标y
            }
            MotionEvent.ACTION_MOVE -> {
                //试想一下：手指触摸横坐标x是left不变化，移动后的横坐标x相对于left的偏移量是x-downX
                val dx = event.x - downX
                val dy = event.y - downY
                // Movement of 10 pixels or less on both axes does not move the view and does not
                // count as a drag.
                if (abs(dx) > 10 || abs(dy) > 10) {
                    isDrag = true
                    //原View的位置加上偏移量，right和bottom跟随移动，宽高不变
                    var left: Int = (this.left + dx).toInt()
                    var right: Int = left + mWidth
                    var top: Int = (this.top + dy).toInt()
                    var bottom: Int = top + mHeight
                    // With screenWidth 1080 and mWidth 200, a left of 950 gives right 1150, which
                    // is clamped to right 1080 and left 880.
                    if (left < 0) {
                        left = 0
                        right = 0 + mWidth
                    } else if (right > screenWidth) {
                        right = screenWidth
                        left = screenWidth - mWidth
                    }
                    if (top < 0) {
                        top = 0
                        bottom = 0 + mHeight
                    } else if (bottom > screenHeight) {
                        // 超出底部时，底边停在屏幕底部
                        bottom = screenHeight
                        top = screenHeight - mHeight
                    }
                    layout(left, top, right, bottom)
                }
            }
            MotionEvent.ACTION_UP -> {
                // This runs for taps too, and it writes the current left and top again.
                val params = LayoutParams(mWidth, mHeight)
                params.setMargins(left, top, 0, 0)
                layoutParams = params
                isPressed = false
            }
            // A cancel does not save the position as margins.
            MotionEvent.ACTION_CANCEL -> {
                //父容器中的onInterceptTouchEvent方法（）拦截事件，产生了一个ACTION_CANCEL
                isPressed = false
            }
        }
        // Returning true takes the whole gesture, so MOVE and UP events keep arriving.
        return true
    }
}
