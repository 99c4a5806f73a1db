/*
 * An error handler object that shows the throwable's message in a centered toast.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.kt.getMsg
import com.fenlavia.moyan.kt.showCenterToast

object VoiceChatRoomSealError : (Throwable) -> Unit {

    override fun invoke(p1: Throwable) {
        showCenterToast(p1.getMsg())
    }
}
