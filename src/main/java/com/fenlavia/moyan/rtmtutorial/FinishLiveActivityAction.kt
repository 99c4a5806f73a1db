/*
 * Finishes the activity it was built with, which must be a LiveRTCActivity or the cast throws.
 */
package com.fenlavia.moyan.rtmtutorial

import android.app.Activity

import com.fenlavia.moyan.ui.activity.live.LiveRTCActivity

class FinishLiveActivityAction(private val topActivity: Activity) : () -> Unit {
    override fun invoke() {
        (topActivity as LiveRTCActivity).finish()
    }
}
