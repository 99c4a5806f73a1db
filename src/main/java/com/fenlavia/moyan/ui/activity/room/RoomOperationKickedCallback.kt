/*
 * Shows a centered toast saying the current user was kicked from the room.
 */
package com.fenlavia.moyan.ui.activity.room

import com.fenlavia.moyan.kt.showCenterToast

object RoomOperationKickedCallback : () -> Unit {
    override fun invoke() {
        showCenterToast("当前用户已被踢出房间")
    }
}
