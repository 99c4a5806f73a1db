/*
 * Animates bitmaps falling from above the top edge to below the bottom edge of a custom View, with
 * optional background bitmaps falling behind them. A repeating ValueAnimator drives
 * onAnimationUpdate on each animation frame. Each update moves every item, spawns a new item at
 * most every half second, and ends the run once all items are below the view. onDraw paints the
 * two item lists, background first. Touch input hides the topmost visible item under the finger
 * and reports it to the click listener.
 */
package com.fenlavia.moyan.widget.fallview

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.annotation.DrawableRes
import com.fenlavia.moyan.R
import kotlin.math.abs

class FallView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attributeSet, defStyleAttr),
    ValueAnimator.AnimatorUpdateListener {

    private val paint = Paint()
    /**
     * Holds the foreground items in spawn order, so later items are drawn on top; its size also
     * caps spawning.
     */
    private val fallItemList: MutableList<FallItem> = ArrayList()
    private val fallBgItemList: MutableList<FallItem> = ArrayList()
    private val fallBgList: MutableList<Bitmap> = ArrayList()

    /**
     * The 0f to 1f value itself is never read; the animator only serves as a repeating per-frame
     * callback.
     */
    private var animator = ValueAnimator.ofFloat(0f, 1f)

    private var lastTime: Long = 0    //上次生成元素的时间
    private var frameTime = 10L    //每帧间隔的时间毫秒

    private var isRun = true

    private var fallItemImg = -1
    private var fallDuration = 0
    private var showFallBg = true        //是否显示补边后面的背景
    private var fallItemBitmap: Bitmap? = null
    private var fallItemCount = 0        //总共生成红包个数
    private var listener: OnFallListener? = null
    private var itemClickListener: OnItemClickListener? = null
    private var tagCount = 0        //需要自定义标签的奖励个数
    private var customTag: Any? = null

    /**
     * Derived as fallDuration * 1000 / frameTime, so the default 20 seconds gives 2000.
     */
    private var frameCount = 0

    init {
        val array = context.obtainStyledAttributes(attributeSet, R.styleable.FallView)
        //styleable 下标：1 = 下落图片，0 = 下落时长，2 = 是否显示背景
        fallItemImg = array.getResourceId(1, -1)
        fallDuration = array.getInt(0, 20)
        showFallBg = array.getBoolean(2, true)

        array.recycle()

        if (fallItemImg != -1) {
            fallItemBitmap = BitmapFactory.decodeResource(resources, fallItemImg)
        }

        paint.isAntiAlias = true
        paint.isDither = true

        // Two items per second of duration, so the default 20 gives 40 items in total.
        fallItemCount = fallDuration * 2
        frameCount = (fallDuration * 1000 / frameTime).toInt()

        animator.addUpdateListener(this)
        // Repeating without end, the animator runs until onAnimationUpdate cancels it once every
        // item has left the view.
        animator.repeatCount = ValueAnimator.INFINITE
        animator.duration = frameTime
        animator.interpolator = LinearInterpolator()

        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {}

            override fun onAnimationEnd(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
                listener?.onStart()
            }

            override fun onAnimationCancel(animation: Animator) {
            }
        })
    }

    /**
     * Picks one of the configured background bitmaps at random and places it just above the top
     * edge at a random x.
     */
    private fun createBgItem(): FallItem {
        val index = (0 until fallBgList.size).random()
        val bitmap = fallBgList[index]
        val x = (0..(width - bitmap.width)).random().toFloat()
        val y = -bitmap.height.toFloat()
        val speed = (abs(y) + height - bitmap.height) / frameCount
        val item = FallItem(bitmap, x, y, speed)
        // This replaces the distance-based speed passed to the constructor.
        item.speed = getRandomSpeed()
        item.isRedBag = true
        return item
    }

    private fun createItem(): FallItem {
        // Every foreground item shares this single bitmap, so recycling one item's bitmap affects
        // all of them.
        val bitmap = fallItemBitmap!!
        val x = (0..(width - bitmap.width)).random().toFloat()
        val y = -bitmap.height.toFloat()        //设计到View界面外
        //到终点的距离平均分到每一帧
        val speed = (abs(y) + height - bitmap.height) / frameCount
        val item = FallItem(bitmap, x, y, speed)
        item.speed = getRandomSpeed()
        item.isRedBag = true
        return item
    }

    private fun getRandomSpeed(): Float {
        // Integer hundredths in 0..199 give speeds from 3.00 to 4.99.
        return (3 + (0 until 200).random() / 100.0f)
    }

    private fun isItemClick(x: Float, y: Float): FallItem? {
        // Walks backwards so the most recently added item, which is drawn on top, wins a hit test.
        for (i in fallItemList.size - 1 downTo 0) {
            val item = fallItemList[i]
            if (item.isVisible && item.isContains(x, y)) {
                return item
            }
        }
        return null
    }

    /**
     * Returns true when every item in both lists has y greater than height; an empty list counts
     * as out.
     */
    private fun isAllOut(): Boolean {
        var itemsOut = true
        var bgItemsOut = true

        fallItemList.forEach {
            if (it.y <= height) {
                itemsOut = false
            }
        }
        fallBgItemList.forEach {
            if (it.y <= height) {
                bgItemsOut = false
            }
        }
        return itemsOut && bgItemsOut
    }

    /**
     * Runs the configuration block on this view first, so its setters take effect before starting.
     */
    fun start(delayed: Long = 0, func: FallView.() -> Unit) {
        apply(func)
        start(delayed)
    }

    fun start(delayed: Long) {
        if (animator.isRunning) {
            return
        }
        // cancel recycles the shared bitmap, so a restart decodes it again from the stored
        // resource id.
        if (fallItemBitmap?.isRecycled == true && fallItemImg != -1) {
            fallItemBitmap = BitmapFactory.decodeResource(resources, fallItemImg)
        }
        if (fallItemBitmap == null) {
            return
        }
        isRun = true
        animator.startDelay = delayed
        animator.start()
    }

    fun pause() {
        isRun = false
        animator.pause()
    }

    fun resume() {
        if (animator.isPaused) {
            isRun = true
            animator.resume()
        }
    }

    /**
     * Only foreground bitmaps are recycled here; the view stays cleared because isRun becomes
     * false.
     */
    fun cancel() {
        fallItemList.forEach {
            it.fallBitmap.recycle()
        }
        fallItemList.clear()
        animator.cancel()
        invalidate()
        isRun = false
    }

    override fun onAnimationUpdate(animation: ValueAnimator?) {
        val currentTime = System.currentTimeMillis()
        // lastTime starts at 0, so the first update always spawns an item immediately.
        val intervalTime = (currentTime - lastTime) / 1000f
        //移动所有item
        fallItemList.forEach {
            it.nextY()
        }
        fallBgItemList.forEach {
            it.nextY()
        }
        //生成item
        if (intervalTime >= 0.5 && fallItemList.size < fallItemCount) {
            lastTime = currentTime
            val item = createItem()
            fallItemList.add(item)
            if (showFallBg && fallBgList.isNotEmpty()) {
                val bgItem = createBgItem()
                fallBgItemList.add(bgItem)
            }
        }
        // Items that were hidden by a tap still count until they fall past the bottom edge.
        isRun = !isAllOut()
        if (!isRun) {
            listener?.onEnd()
            animator.cancel()
        } else {
            invalidate()
        }
    }

    override fun onDraw(canvas: Canvas?) {
        // When isRun is false, nothing is drawn, which is how cancel and the end of a run clear
        // the screen.
        if (isRun) {
            fallBgItemList.forEach {
                canvas?.drawBitmap(it.fallBitmap, it.x, it.y, paint)
            }
            fallItemList.forEach {
                if (it.isVisible) {
                    canvas?.drawBitmap(it.fallBitmap, it.x, it.y, paint)
                }
            }
        }
    }

    /**
     * Returns true for every event, so this view consumes all touches even when no item is hit.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            val item = isItemClick(event.x, event.y)
            if (item != null) {
                // The item keeps falling while hidden and can no longer be hit or drawn.
                item.isVisible = false
                if (itemClickListener != null) {
                    itemClickListener!!.onItemClick(item, event.x, event.y)
                }
            }
        }
        return true
    }

    /**
     * 自定义标签
     * @param count 需要自定义标签的个数
     * @param tag 标签内容
     */
    fun setCustomTag(count: Int, tag: Any) {
        this.tagCount = count
        this.customTag = tag
    }

    /**
     * 下落时长
     * @param duration Int
     */
    fun setDuration(duration: Int) {
        this.fallDuration = duration
        // Changes here also apply to a run already in progress, because both values are read on
        // each update.
        frameCount = (fallDuration * 1000 / frameTime).toInt()
        fallItemCount = fallDuration * 2
    }

    /**
     * 设置背景item
     * @param bgImgRes MutableList<Int>
     */
    fun setFallBgItem(bgImgRes: MutableList<Int>) {
        // Appends to any bitmaps set earlier, and a repeated id is decoded and added again.
        for (resId in bgImgRes) {
            fallBgList.add(BitmapFactory.decodeResource(resources, resId))
        }
    }

    /**
     * 设置下落item图片
     * @param imgResId Int
     */
    fun setFallItemImg(@DrawableRes imgResId: Int) {
        fallItemImg = imgResId
        // Storing the id lets start decode the bitmap again after cancel has recycled it.
        fallItemBitmap = BitmapFactory.decodeResource(resources, imgResId)
    }

    fun setOnFallListener(listener: OnFallListener) {
        this.listener = listener
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.itemClickListener = listener
    }
}
