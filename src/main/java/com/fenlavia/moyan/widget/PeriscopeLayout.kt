/*
 * Spawns floating icons: each call to addLikeResource adds an ImageView showing one of twenty
 * preloaded drawables at the bottom centre, grows and fades it in for 500 ms, then moves it along
 * a curve to a random point on the top edge for 1500 ms while fading it out, and removes it at the
 * end. onMeasure stores the size the curve points are computed from, so icons should only be added
 * once the layout has been measured. The random source, the drawable list and one shared
 * LayoutParams instance are reused by every icon.
 */
package com.fenlavia.moyan.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.Keyframe
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import com.fenlavia.moyan.R
import java.util.Random

class PeriscopeLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private val drawableList = mutableListOf<Drawable>()
    private val random = Random()
    /**
     * A single instance, bottom-centred and sized to the first drawable, is assigned to every
     * spawned ImageView.
     */
    private lateinit var lp: LayoutParams


    /**
     * measure测量的高度
     */
    private var mHeight = 0


    /**
     * measure测量的宽度
     */
    private var mWidth = 0

    /**
     * 单个drawable的原始宽度
     */
    private var dWidth = 0

    /**
     * 单个drawable的原始高度
     */
    private var dHeight = 0

    init {
        init()
    }

    /**
     * 初始化，获取一些工具
     */
    private fun init() {
        //初始化资源列表
        drawableList.add(ContextCompat.getDrawable(context, R.drawable.icon_like_bangbangtang)!!)
        drawableList.add(ContextCompat.getDrawable(context, R.drawable.icon_like_baomihua)!!)
        drawableList.add(ContextCompat.getDrawable(context, R.drawable.icon_like_beizidangao)!!)
        drawableList.add(ContextCompat.getDrawable(context, R.drawable.icon_like_buding)!!)
        drawableList.add(ContextCompat.getDrawable(context, R.drawable.icon_like_cha)!!)
        drawableList.add(ContextCompat.getDrawable(context, R.drawable.icon_like_dangao)!!)
        drawableList.add(ContextCompat.getDrawable(context, R.drawable.icon_like_guozhi)!!)
        drawableList.add(ContextCompat.getDrawable(context, R.drawable.icon_like_hanbao)!!)
        drawableList.add(ContextCompat.getDrawable(context, R.drawable.icon_like_jitui)!!)
        drawableList.add(ContextCompat.getDrawable(context, R.drawable.icon_like_kafei)!!)
        drawableList.add(ContextCompat.getDrawable(context, R.drawable.icon_like_kaixinguo)!!)
        drawableList.add(ContextCompat.getDrawable(context, R.drawable.icon_like_lanmei)!!)
        drawableList.add(ContextCompat.getDrawable(context, R.drawable.icon_like_ningmeng)!!)
        drawableList.add(ContextCompat.getDrawable(context, R.drawable.icon_like_niupai)!!)
        drawableList.add(ContextCompat.getDrawable(context, R.drawable.icon_like_pijiu)!!)
        drawableList.add(ContextCompat.getDrawable(context, R.drawable.icon_like_pisa)!!)
        drawableList.add(ContextCompat.getDrawable(context, R.drawable.icon_like_regou)!!)
        drawableList.add(ContextCompat.getDrawable(context, R.drawable.icon_like_shengnvguo)!!)
        drawableList.add(ContextCompat.getDrawable(context, R.drawable.icon_like_tusi)!!)
        drawableList.add(ContextCompat.getDrawable(context, R.drawable.icon_like_yingtao)!!)

        // Every icon is sized from the first drawable, so the others are assumed to share its
        // intrinsic size.
        dWidth = drawableList[0].intrinsicWidth
        dHeight = drawableList[0].intrinsicHeight
        //初始化layoutParams
        lp = LayoutParams(dWidth, dHeight).apply {
            this.addRule(CENTER_HORIZONTAL, TRUE)
            this.addRule(ALIGN_PARENT_BOTTOM, TRUE)
        }
    }

    /**
     * 内部添加随机资源
     */
    fun addLikeResource() {
        val imageView = ImageView(context).apply {
            // nextInt(20) yields 0 to 19, one index for each of the twenty drawables added in
            // init, so the bound and the list size must stay equal.
            setImageDrawable(drawableList[random.nextInt(20)])
            layoutParams = lp
        }
        addView(imageView)
        val animator = getAnimator(imageView)
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator?) {
                super.onAnimationEnd(animation)
                // Removing the view when the whole set ends keeps finished icons from piling up as
                // children.
                removeView(imageView)
            }
        })
        animator.start()
    }

    /**
     * 获取动画
     */
    private fun getAnimator(target: View): Animator {
        val growXAnimator = getEnterAnimator(target)
        val bezierValueAnimator = getBezierValueAnimator(target)

        return AnimatorSet().apply {
            // Sequential play gives 500 + 1500 = 2000 ms per icon, and the linear interpolator set
            // on the AnimatorSet is passed on to both child animators.
            playSequentially(growXAnimator, bezierValueAnimator)
            interpolator = LinearInterpolator()
            setTarget(target)
        }
    }

    /**
     * 获取贝塞尔曲线动画
     */
    private fun getBezierValueAnimator(target: View): ValueAnimator {
        // The curve starts where the bottom-centred layout places the icon (for example, width 600
        // and icon width 60 give x = 270) and ends at a random x on the top edge;
        // random.nextInt(width) throws unless the view has a positive width.
        val animator = ValueAnimator.ofObject(
            BezierEvaluator(getPointF(2), getPointF(1)),
            PointF(((mWidth - dWidth) / 2).toFloat(), (mHeight - dHeight).toFloat()),
            PointF(random.nextInt(this.width).toFloat(), 0f)
        )
        animator.addUpdateListener(BezierListener(target))
        animator.setTarget(target)
        animator.duration = 1500
        return animator

    }

    /**
     * drawable由小变大动画
     */
    private fun getEnterAnimator(target: View): ObjectAnimator {
        // These keyframes take scale and alpha from 0.2 to 1 over 500 ms, so the icon pops in
        // before the curve starts.
        val scaleXFrame0 = Keyframe.ofFloat(0f, 0.2f)
        val scaleXFrame1 = Keyframe.ofFloat(1f, 1f)
        val scaleXHolder = PropertyValuesHolder.ofKeyframe(SCALE_X, scaleXFrame0, scaleXFrame1)

        val scaleYFrame0 = Keyframe.ofFloat(0f, 0.2f)
        val scaleYFrame1 = Keyframe.ofFloat(1f, 1f)
        val scaleYHolder = PropertyValuesHolder.ofKeyframe(SCALE_Y, scaleYFrame0, scaleYFrame1)

        val alphaFrame0 = Keyframe.ofFloat(0f, 0.2f)
        val alphaFrame1 = Keyframe.ofFloat(1f, 1f)
        val alphaHolder = PropertyValuesHolder.ofKeyframe(ALPHA, alphaFrame0, alphaFrame1)

        return ObjectAnimator.ofPropertyValuesHolder(target, scaleXHolder, scaleYHolder, alphaHolder).apply {
            duration = 500
            interpolator = LinearInterpolator()
        }
    }

    /**
     * 获取控制点
     */
    private fun getPointF(scale: Int): PointF {
        return PointF().apply {
            // mWidth - 100 and mHeight - 100 must be positive, so the measured size must exceed
            // 100 px in each direction or nextInt throws. Dividing y by scale pulls the first
            // control point higher: with height 800 and nextInt(700) = 500, y is 250 for scale 2
            // and 500 for scale 1.
            x = random.nextInt(mWidth - 100).toFloat()
            y = (random.nextInt(mHeight - 100) / scale).toFloat()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // These values feed getPointF and the curve's start point; both are 0 until the first
        // measure.
        mWidth = measuredWidth
        mHeight = measuredHeight
    }

    /**
     * 用于实现抛物线动画
     */
    class BezierListener(private val target: View) : ValueAnimator.AnimatorUpdateListener {

        /**
         * Moves the view to each point the evaluator produces and fades it from 1 to 0 over the
         * curve, overriding the alpha of 1 left by the enter animation.
         */
        override fun onAnimationUpdate(animation: ValueAnimator) {
            //获取当前点绘制的相应的值
            val pointF = animation.animatedValue as PointF
            target.setX(pointF.x)
            target.setY(pointF.y)

            target.setAlpha(1 - animation.animatedFraction)
        }
    }
}
