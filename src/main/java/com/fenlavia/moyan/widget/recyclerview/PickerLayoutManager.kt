/*
 * Extends ViewPagerLayoutManager into a picker wheel. It attaches a LinearSnapHelper to the given
 * RecyclerView so that scrolling settles on an item. When mMaxItem is positive, it sizes the list
 * to mMaxItem items. It scales each item by its distance from the centre, and fades it when
 * isAlpha is set. Each time scrolling goes idle, it reports the centred view and its position to
 * the OnSelectedViewListener, in addition to the parent's onPageSelected.
 */
package com.fenlavia.moyan.widget.recyclerview

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs
import kotlin.math.min

/**
 * A wheel-like picker list: shows mMaxItem items, snaps the nearest one to the centre, scales the others
 * to viewScale (and fades them when isAlpha) and reports the centred item once scrolling stops.
 */
class PickerLayoutManager(
    context: Context,
    mRecyclerView: RecyclerView,
    orientation: Int,
    reverseLayout: Boolean,
    private val mMaxItem: Int,
    private val viewScale: Float,
    private val isAlpha: Boolean
) : ViewPagerLayoutManager(context, orientation, reverseLayout) {

    interface OnSelectedViewListener {
        fun onSelectedView(view: View?, position: Int)
    }

    private var mSelectedViewListener: OnSelectedViewListener? = null

    init {
        // Snapping lets a fling end with one item in the centre, which is the item that
        // onScrollStateChanged later reports.
        LinearSnapHelper().attachToRecyclerView(mRecyclerView)
    }

    fun setOnSelectedViewListener(listener: OnSelectedViewListener) {
        mSelectedViewListener = listener
    }

    /**
     * Auto-measure is used only when there is no fixed count; with a count, onMeasure below sets
     * the size itself.
     */
    override fun isAutoMeasureEnabled() = mMaxItem <= 0

    /** Sizes the list to mMaxItem times the first item along the scroll direction. */
    override fun onMeasure(recycler: RecyclerView.Recycler, state: RecyclerView.State, widthSpec: Int, heightSpec: Int) {
        // With an empty adapter or no fixed count, the default measuring applies.
        if (itemCount == 0 || mMaxItem <= 0) return super.onMeasure(recycler, state, widthSpec, heightSpec)
        val vertical = orientation == VERTICAL
        val width = View.MeasureSpec.getSize(widthSpec)
        val height = View.MeasureSpec.getSize(heightSpec)
        val unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        // Only position 0 is measured, so the list's size comes from the first item alone,
        // whatever size the others are.
        val child = recycler.getViewForPosition(0)
        // The cross axis gets the exact list size and the scroll axis is left unspecified, so the
        // item reports its natural length along the scroll direction.
        child.measure(
            if (vertical) View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY) else unspecified,
            if (vertical) unspecified else View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
        )
        // Returns the measured view to the recycler, so layout can reuse it instead of holding a
        // detached view.
        recycler.recycleView(child)
        // For example, 5 items with a first item 40px tall make the list 200px tall.
        if (vertical) setMeasuredDimension(width, child.measuredHeight * mMaxItem)
        else setMeasuredDimension(child.measuredWidth * mMaxItem, height)
    }

    override fun setItemViewProperty(itemView: View, offset: Float) {
        val fraction = min(1f, abs(offset))
        // With viewScale 0.6, an offset of 0.5 gives a scale of 0.8 and, with isAlpha, an alpha of
        // 0.75. Any offset of 1 or more gives 0.6 and 0.5.
        val scale = 1 - (1 - viewScale) * fraction
        itemView.scaleX = scale
        itemView.scaleY = scale
        if (isAlpha) itemView.alpha = 1 - 0.5f * fraction
    }

    override fun onScrollStateChanged(state: Int) {
        super.onScrollStateChanged(state)
        // Fires on every idle, even when the same item stays centred, unlike the parent's
        // onPageSelected.
        if (state == RecyclerView.SCROLL_STATE_IDLE) centerView()?.let { mSelectedViewListener?.onSelectedView(it, getPosition(it)) }
    }
}
