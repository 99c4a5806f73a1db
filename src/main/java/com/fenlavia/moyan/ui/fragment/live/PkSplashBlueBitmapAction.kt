/*
 * The first bitmap step of the PK splash animation puts the loaded bitmap into the blue portrait
 * slot, then loads the target user's avatar and hands that bitmap to the red portrait step.
 */
package com.fenlavia.moyan.ui.fragment.live

import android.graphics.Bitmap

import com.fenlavia.moyan.bean.pk.PkMixtureData
import com.fenlavia.moyan.kt.urlToBitmap

import com.opensource.svgaplayer.SVGADynamicEntity
import com.opensource.svgaplayer.SVGAVideoEntity

class PkSplashBlueBitmapAction(
    private val dynamicItem: SVGADynamicEntity,
    private val responseData: PkMixtureData,
    private val fragment: LiveBarrageFragment,
    private val svgItem: SVGAVideoEntity
) : (Bitmap) -> Unit {

    override fun invoke(bitmap: Bitmap) {
        dynamicItem.setDynamicImage(bitmap, "Key_BluePortrait")
        // The boolean parameter keeps its default value
        responseData.live.targetUser.avatar.urlToBitmap(
            fragment.mActivity
        ) {
            // The red step runs inside the avatar callback, so playback starts only after both
            // portraits have been set.
            PkSplashRedBitmapAction(dynamicItem, fragment, svgItem).invoke(it)
        }
    }

}
