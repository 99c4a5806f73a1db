/*
 * Error callback for a kick-out request that toasts the error's message, or a fixed failure text
 * when getMsg returns null.
 */
package com.fenlavia.moyan.ui.fragment.live

import com.fenlavia.moyan.kt.getMsg
import com.fenlavia.moyan.kt.showCenterToast

object KickOutErrorHandler : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        showCenterToast(getMsg(error) ?: "踢人失败")
    }
}
