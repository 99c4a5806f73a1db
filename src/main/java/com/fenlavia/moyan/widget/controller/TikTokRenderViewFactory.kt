/*
 * Produces TextureRenderViews set to center-crop, so the video fills the whole view and its edges
 * are cut off instead of showing bars; create() returns a new factory on each call.
 */
package com.fenlavia.moyan.widget.controller

import android.content.Context
import xyz.doikki.videoplayer.player.VideoView
import xyz.doikki.videoplayer.render.RenderViewFactory
import xyz.doikki.videoplayer.render.TextureRenderView

/** Renders full-screen pages cropped to fill the screen. */
class TikTokRenderViewFactory : RenderViewFactory() {
    companion object {
        @JvmStatic
        fun create() = TikTokRenderViewFactory()
    }

    override fun createRenderView(context: Context) = TextureRenderView(context).apply { setScaleType(VideoView.SCREEN_SCALE_CENTER_CROP) }
}
