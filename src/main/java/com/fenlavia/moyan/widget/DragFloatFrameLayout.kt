/*
 * Lets a FrameLayout be dragged by touch inside its parent's bounds. On release it slides to the
 * left or right edge of the parent over 500ms with deceleration. Finger deltas come from raw
 * screen coordinates and are applied to the view's x and y. The parent's size is read again on
 * every ACTION_DOWN.
 */
package com.fenlavia.moyan.widget

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import kotlin.jvm.JvmOverloads
import kotlin.math.sqrt

class DragFloatFrameLayout @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attributeSet, defStyleAttr) {
    /**
     * Zero until the first ACTION_DOWN; while either size is zero, moves are ignored.
     */
    private var parentHeight = 0
    private var parentWidth = 0
    /**
     * Raw screen coordinates of the last applied move; the next delta is measured from them.
     */
    private var lastX = 0
    private var lastY = 0
    private var isDrag = false

    /**
     * True only when no drag happened and the view already sits at the left edge (x 0) or the
     * right edge, so ACTION_UP skips the snap.
     */
    private fun isNotDrag(): Boolean {
        return !isDrag && (x == 0f || x == (parentWidth - width).toFloat())
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val rawX = event.rawX.toInt()
        val rawY = event.rawY.toInt()
        // The mask drops the pointer-index bits and keeps only the action type.
        val action: Int = android.view.MotionEvent.ACTION_MASK and event.action
        when (action) {
            MotionEvent.ACTION_DOWN -> {
                //不允许父布局拦截触摸事件
                isPressed = true
                isDrag = false
                // Keeps the parent from intercepting the rest of the gesture while the view is
                // held.
                parent.requestDisallowInterceptTouchEvent(true)
                lastX = rawX
                lastY = rawY
                if (parent != null) {
                    val viewGroup: ViewGroup = parent as ViewGroup
                    parentHeight = viewGroup.height
                    parentWidth = viewGroup.width
                }
            }
            MotionEvent.ACTION_MOVE -> {
                if (parentHeight > 0 && parentWidth != 0) {
                    isDrag = true
                    val dx = (rawX - lastX)
                    val dy = (rawY - lastY)
                    //计算移动的距离
                    val distance = sqrt((dx * dx + dy * dy).toDouble()).toInt()
                    // A zero-length move changes nothing, so the result is only FrameLayout's own
                    // handling.
                    if (distance == 0) {
                        //点击事件
                        isDrag = false
                        return event.action != MotionEvent.ACTION_UP && (isDrag || super.onTouchEvent(event))
                    } else {
                        var x = (getX() + dx).toInt()
                        var y = (getY() + dy).toInt()
                        //检测是否到达边缘 左上右下
                        x = if (x < 0) {
                            0
                        } else if (x > parentWidth - width) {
                            parentWidth - width
                        } else {
                            x
                        }
                        // e.g. parentHeight 1920, height 200, y 1800 becomes 1720.
                        y = if (y < 0) {
                            0
                        } else if (y + height > parentHeight) {
                            parentHeight - height
                        } else {
                            y
                        }
                        this.setX(x.toFloat())
                        this.setY(y.toFloat())
                        // The reference is updated only after a move is applied, so each delta
                        // covers just the latest step.
                        lastX = rawX
                        lastY = rawY
                    }
                } else {
                    isDrag = false
                }
            }
            MotionEvent.ACTION_UP -> {
                if (!isNotDrag()) {
                    //回弹到两边屏幕
                    isPressed = false
                    // The side is picked by the finger's raw x against half the parent's width,
                    // e.g. 540 on a 1080px parent.
                    if (rawX >= parentWidth / 2) {
                        //靠右吸附
                        animate().setInterpolator(DecelerateInterpolator()).duration = 500L
                        animate().xBy(parentWidth - width - x).start()
                    } else {
                        //靠左吸附
                        val animator: ObjectAnimator =
                            ObjectAnimator.ofFloat(this, "x", x, 0f)
                        animator.setInterpolator(DecelerateInterpolator())
                        animator.duration = 500L
                        animator.start()
                    }
                }
            }
        }
        // ACTION_UP is never consumed; other events are consumed while dragging, and otherwise
        // FrameLayout's own result is returned.
        return event.action != MotionEvent.ACTION_UP && (isDrag || super.onTouchEvent(event))
    }
}
