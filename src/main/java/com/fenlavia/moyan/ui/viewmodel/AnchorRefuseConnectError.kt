/*
 * Error handler that shows the throwable's message as a centered toast, skipping the toast when
 * there is no message.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.kt.getMsg
import com.fenlavia.moyan.kt.showCenterToast

object AnchorRefuseConnectError : Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) {
        e.getMsg()?.showCenterToast()
    }

}
