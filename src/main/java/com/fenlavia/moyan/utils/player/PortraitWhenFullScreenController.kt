package com.fenlavia.moyan.utils.player

import android.content.Context
import xyz.doikki.videocontroller.StandardVideoController

/** A standard controller whose full screen follows the video's shape: an upright video stays portrait. */
class PortraitWhenFullScreenController(context: Context) : StandardVideoController(context) {
    override fun toggleFullScreen() {
        mControlWrapper.toggleFullScreenByVideoSize(mActivity)
    }
}
