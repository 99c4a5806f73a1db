/*
 * Gives every item space pixels on all four sides; neighbours' offsets add up, so adjacent items
 * end up 2*space apart.
 */
package com.fenlavia.moyan.widget.recyclerview

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 每个条目四周留出 space 像素的间距
 */
class SpacesItemDecoration(private val space: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(space, space, space, space)
    }
}
