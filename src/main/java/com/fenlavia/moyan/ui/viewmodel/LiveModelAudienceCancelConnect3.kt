/*
 * Error handler for cancelling, which toasts the throwable's message when getMsg yields one and
 * otherwise stays silent.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.kt.getMsg
import com.fenlavia.moyan.kt.showCenterToast

object LiveModelAudienceCancelConnect3 //取消连麦
    : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        p1.getMsg()?.let { showCenterToast(it) }
    }
}
