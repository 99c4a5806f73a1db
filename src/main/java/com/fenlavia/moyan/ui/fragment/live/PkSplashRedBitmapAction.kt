package com.fenlavia.moyan.ui.fragment.live

import android.graphics.Bitmap

import f.h0.a.u
import f.h0.a.y

class PkSplashRedBitmapAction(
    private val dynamicItem: u,
    private val fragment: LiveBarrageFragment,
    private val svgItem: y
) : (Bitmap) -> Unit {

    override fun invoke(it: Bitmap) {
        // Runs last in the portrait chain, so both portraits are set on dynamicItem before
        // svgStartPk receives it.
        dynamicItem.x(it, "Key_RedPortrait")
        fragment.binding.svgStartPk.r(svgItem, dynamicItem)
        fragment.binding.svgStartPk.t()
    }

}
