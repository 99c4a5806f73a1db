// Stand-in for SVGAPlayer (com.opensource.svgaplayer, JitPack only): images and texts put into an animation's
// named slots; SVGAImageView draws them while playing.
package com.opensource.svgaplayer

import android.graphics.Bitmap
import android.text.StaticLayout
import android.text.TextPaint

class SVGADynamicEntity {
    internal val images = LinkedHashMap<String, Bitmap>()
    internal val texts = LinkedHashMap<String, Pair<String, TextPaint>>()
    internal val layouts = LinkedHashMap<String, StaticLayout>()

    fun setDynamicImage(bitmap: Bitmap, forKey: String) {
        images[forKey] = bitmap
    }

    fun setDynamicText(text: String, textPaint: TextPaint, forKey: String) {
        texts[forKey] = text to textPaint
    }

    fun setDynamicText(layoutText: StaticLayout, forKey: String) {
        layouts[forKey] = layoutText
    }
}
