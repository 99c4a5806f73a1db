/*
 * When given a bitmap, sets it as the "key_portrait" dynamic image, then hands the captured video
 * entity and dynamic item to the SVGA view. After that it starts the animation, in that fixed
 * order.
 */
package com.fenlavia.moyan.kt

import android.graphics.Bitmap
import com.opensource.svgaplayer.SVGADynamicEntity
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAVideoEntity

class ShowCarAnimationPortraitLoadedSecond(
    private val dynamicItem: SVGADynamicEntity,
    private val svgImageView: SVGAImageView,
    private val entity: SVGAVideoEntity
) : (Bitmap) -> Unit {
    override fun invoke(bitmap: Bitmap) {
        this.dynamicItem.setDynamicImage(bitmap, "key_portrait")
        this.svgImageView.setVideoItem(this.entity, this.dynamicItem)
        this.svgImageView.startAnimation()
    }
}
