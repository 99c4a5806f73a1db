/*
 * The last step of the PK splash puts the bitmap into the red portrait slot, then gives the
 * animation and its dynamic images to svgStartPk and plays it.
 */
package com.fenlavia.moyan.ui.fragment.live

import android.graphics.Bitmap

import com.opensource.svgaplayer.SVGADynamicEntity
import com.opensource.svgaplayer.SVGAVideoEntity

class PkSplashRedBitmapAction(
    private val dynamicItem: SVGADynamicEntity,
    private val fragment: LiveBarrageFragment,
    private val svgItem: SVGAVideoEntity
) : (Bitmap) -> Unit {

    override fun invoke(it: Bitmap) {
        dynamicItem.setDynamicImage(it, "Key_RedPortrait")
        // The video item has to be set before startAnimation so the player has something to play.
        fragment.binding.svgStartPk.setVideoItem(svgItem, dynamicItem)
        fragment.binding.svgStartPk.startAnimation()
    }

}
