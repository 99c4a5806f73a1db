/*
 * Sets the app-wide RTC scene to 5 only on a true state.
 */
package com.fenlavia.moyan.ui.activity.live

import com.fenlavia.moyan.App

internal object RtcSceneCallback : (Boolean) -> Unit {

    override fun invoke(state: Boolean) {
        if (state) {
            App.instance.currentRtcScene = 5
        }
    }
}
