package com.fenlavia.moyan.widget.controller

import android.content.Context
import xyz.doikki.videoplayer.controller.BaseVideoController

/** A controller with no views of its own: the page's TikTokView shows the state. */
class TikTokController(context: Context) : BaseVideoController(context) {
    override fun getLayoutId() = 0

    override fun showNetWarning() = false
}
