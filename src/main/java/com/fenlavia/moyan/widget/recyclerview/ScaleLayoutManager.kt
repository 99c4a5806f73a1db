/*
 * A horizontal ViewPagerLayoutManager that adds an item decoration putting itemSpace/2 on each
 * item's left and right. It shrinks each item by its distance from the centre, down to minScale at
 * one item size away or more.
 */
package com.fenlavia.moyan.widget.recyclerview

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs
import kotlin.math.min

/**
 * A horizontal pager whose side items shrink to minScale; itemSpace is the gap between items (negative
 * values let them overlap).
 */
class ScaleLayoutManager(context: Context, private val itemSpace: Int, private val minScale: Float = 0.8f) :
    ViewPagerLayoutManager(context) {

    private val mItemSpace = object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            // Integer halving loses an odd pixel: an itemSpace of 5 gives 2 on each side, so
            // neighbours are 4 apart.
            outRect.set(itemSpace / 2, 0, itemSpace / 2, 0)
        }
    }

    override fun onAttachedToWindow(view: RecyclerView) {
        super.onAttachedToWindow(view)
        // Removing before adding keeps a re-attach from stacking a second decoration and doubling
        // the gap.
        view.removeItemDecoration(mItemSpace)
        view.addItemDecoration(mItemSpace)
    }

    override fun setItemViewProperty(itemView: View, offset: Float) {
        // With minScale 0.8, an item half an item size from the centre is scaled to 0.9.
        val scale = 1 - (1 - minScale) * min(1f, abs(offset))
        itemView.scaleX = scale
        itemView.scaleY = scale
    }
}
