/*
 * Throwable handler that shows the error's message from getMsg as a centered toast.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.kt.getMsg
import com.fenlavia.moyan.kt.showCenterToast

object CreateRedPacketRainErrorHandler : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        it.getMsg().showCenterToast()
    }
}
