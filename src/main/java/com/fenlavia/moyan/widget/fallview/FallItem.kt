package com.fenlavia.moyan.widget.fallview

import android.graphics.Bitmap

/** One falling picture of FallView: where it is and how far it moves down each frame. */
class FallItem(val fallBitmap: Bitmap, var x: Float, var y: Float, var speed: Float) {
    var isRedBag = false
    var isVisible = true

    fun nextY() {
        y += speed
    }

    fun isContains(x: Float, y: Float) =
        x >= this.x && x <= this.x + fallBitmap.width && y >= this.y && y <= this.y + fallBitmap.height
}
