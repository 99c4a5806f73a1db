/*
 * Shows a centered toast saying whether the current user was muted or unmuted.
 */
package com.fenlavia.moyan.ui.activity.room

import com.fenlavia.moyan.kt.showCenterToast

class RoomMuteToastCallback(private val mute: Boolean) : () -> Unit {
    override fun invoke() {
        showCenterToast(if (mute) "当前用户已被禁言" else "当前用户已解除禁言")
    }
}
