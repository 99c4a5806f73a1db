// Stand-in for SVGAPlayer (com.opensource.svgaplayer, JitPack only): plays the loaded item's frames over time
// with a ValueAnimator (loops times, 0 = for ever), reports onStep/onRepeat/onFinished/onPause to the callback,
// and while playing draws a pulsing ring with the item's dynamic image and texts over the view's own image.
package com.opensource.svgaplayer

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import android.widget.ImageView

open class SVGAImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ImageView(context, attrs, defStyleAttr) {

    var loops = 0
    var clearsAfterStop = true
    var callback: SVGACallback? = null
    var isAnimating = false
        private set

    private var videoItem: SVGAVideoEntity? = null
    private var dynamicItem = SVGADynamicEntity()
    private var animator: ValueAnimator? = null
    private var frame = 0
    private var cleared = true
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE; color = 0xFFFFC107.toInt() }

    fun setVideoItem(videoItem: SVGAVideoEntity?) = setVideoItem(videoItem, null)

    fun setVideoItem(videoItem: SVGAVideoEntity?, dynamicItem: SVGADynamicEntity?) {
        stopAnimation(true)
        this.videoItem = videoItem
        this.dynamicItem = dynamicItem ?: SVGADynamicEntity()
        frame = 0
        cleared = false
        invalidate()
    }

    fun startAnimation() {
        val item = videoItem ?: return
        stopAnimation(false)
        cleared = false
        isAnimating = true
        val running = ValueAnimator.ofInt(0, item.frames - 1).apply {
            interpolator = LinearInterpolator()
            duration = item.frames * 1000L / item.FPS
            repeatCount = if (loops <= 0) ValueAnimator.INFINITE else loops - 1
            addUpdateListener {
                frame = it.animatedValue as Int
                callback?.onStep(frame, (frame + 1).toDouble() / item.frames)
                invalidate()
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationRepeat(animation: Animator) {
                    callback?.onRepeat()
                }

                override fun onAnimationEnd(animation: Animator) {
                    if (animator !== animation) return
                    animator = null
                    isAnimating = false
                    if (clearsAfterStop) cleared = true
                    invalidate()
                    callback?.onFinished()
                }
            })
        }
        animator = running
        running.start()
    }

    fun pauseAnimation() {
        animator?.pause()
        isAnimating = false
        callback?.onPause()
    }

    fun stopAnimation() = stopAnimation(clearsAfterStop)

    fun stopAnimation(clear: Boolean) {
        val running = animator
        animator = null
        running?.cancel()
        isAnimating = false
        if (clear) cleared = true
        invalidate()
    }

    fun clear() {
        stopAnimation(true)
        videoItem = null
        dynamicItem = SVGADynamicEntity()
    }

    override fun onDetachedFromWindow() {
        stopAnimation(false)
        super.onDetachedFromWindow()
    }

    /**
     * A pulsing ring is drawn in place of the file's frames, unlike SVGAPlayer, which renders the
     * parsed sprites and puts each dynamic image and text into the slot named by its key; here
     * keys are ignored and only the first image is drawn.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val item = videoItem ?: return
        if (cleared) return
        val size = minOf(width, height) / 2f
        val cx = width / 2f
        val cy = height / 2f
        dynamicItem.images.values.firstOrNull()?.let {
            canvas.drawBitmap(it, null, RectF(cx - size / 2, cy - size / 2, cx + size / 2, cy + size / 2), null)
        }
        val progress = frame.toFloat() / (item.frames - 1)
        paint.strokeWidth = size / 10
        paint.alpha = (255 * (1 - progress / 2)).toInt()
        canvas.drawCircle(cx, cy, size * (0.6f + 0.35f * progress), paint)
        var y = cy + size * 0.7f
        dynamicItem.texts.values.forEach { (text, textPaint) ->
            canvas.drawText(text, cx, y, textPaint)
            y += textPaint.textSize
        }
        dynamicItem.layouts.values.forEach {
            canvas.save()
            canvas.translate(cx - it.width / 2f, y)
            it.draw(canvas)
            canvas.restore()
            y += it.height
        }
    }
}
