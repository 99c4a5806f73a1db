/*
 * Callback given a FallItem together with the x and y of a click.
 */
package com.fenlavia.moyan.widget.fallview

interface OnItemClickListener {
    fun onItemClick(item: FallItem, x: Float, y: Float)
}
