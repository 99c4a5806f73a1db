/*
 * After every layout pass and every scroll step, this layout manager computes each child's offset
 * from the list centre and passes it to setItemViewProperty, which subclasses override. Every
 * scroll-state change is forwarded to the OnPageChangeListener. When scrolling goes idle, the
 * child nearest the centre is taken, and its position is reported through onPageSelected only if
 * it differs from the last reported one.
 */
package com.fenlavia.moyan.widget.recyclerview

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

/**
 * A list that pages like a ViewPager: when scrolling stops, the item nearest the centre is the selected
 * page. Subclasses style each item by its distance from the centre (setItemViewProperty).
 */
open class ViewPagerLayoutManager(context: Context, orientation: Int = HORIZONTAL, reverseLayout: Boolean = false) :
    LinearLayoutManager(context, orientation, reverseLayout) {

    interface OnPageChangeListener {
        fun onPageSelected(position: Int)
        fun onPageScrollStateChanged(state: Int)
    }

    private var mPageChangeListener: OnPageChangeListener? = null
    /**
     * Starting at NO_POSITION makes the first idle after scrolling report its page.
     */
    private var mCurrentPosition = RecyclerView.NO_POSITION

    fun setOnPageChangeListener(listener: OnPageChangeListener) {
        mPageChangeListener = listener
    }

    /** Distance of the child's centre from the list's centre, in item sizes (0 = centred). */
    private fun offsetOf(child: View): Float {
        val horizontal = orientation == HORIZONTAL
        val size = if (horizontal) getDecoratedMeasuredWidth(child) else getDecoratedMeasuredHeight(child)
        // Example: with a list 1080 wide and a child from 540 to 1080, this gives
        // (540+1080-1080)/2 = 270, and with a size of 540 the offset is 0.5.
        val center = if (horizontal) (getDecoratedLeft(child) + getDecoratedRight(child) - width) / 2f
        else (getDecoratedTop(child) + getDecoratedBottom(child) - height) / 2f
        // A child with zero size counts as centred, which avoids dividing by zero.
        return if (size == 0) 0f else center / size
    }

    /** The child nearest the centre. */
    fun centerView(): View? = (0 until childCount).mapNotNull { getChildAt(it) }.minByOrNull { abs(offsetOf(it)) }

    open fun setItemViewProperty(itemView: View, offset: Float) {}

    private fun applyItemViewProperty() {
        for (i in 0 until childCount) getChildAt(i)?.let { setItemViewProperty(it, offsetOf(it)) }
    }

    override fun onLayoutCompleted(state: RecyclerView.State?) {
        super.onLayoutCompleted(state)
        applyItemViewProperty()
    }

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int =
        super.scrollHorizontallyBy(dx, recycler, state).also { applyItemViewProperty() }

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int =
        super.scrollVerticallyBy(dy, recycler, state).also { applyItemViewProperty() }

    override fun onScrollStateChanged(state: Int) {
        super.onScrollStateChanged(state)
        mPageChangeListener?.onPageScrollStateChanged(state)
        if (state != RecyclerView.SCROLL_STATE_IDLE) return
        // With no children, no page is reported and mCurrentPosition keeps its value.
        val position = centerView()?.let { getPosition(it) } ?: return
        if (position != mCurrentPosition) {
            mCurrentPosition = position
            mPageChangeListener?.onPageSelected(position)
        }
    }
}
