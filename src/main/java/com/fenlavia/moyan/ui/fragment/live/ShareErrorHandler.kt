/*
 * Toasts a share failure with the throwable's message, or a fixed fallback text when getMsg
 * returns null.
 */
package com.fenlavia.moyan.ui.fragment.live

import com.fenlavia.moyan.kt.getMsg
import com.fenlavia.moyan.kt.showCenterToast

object ShareErrorHandler : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        showCenterToast(throwable.getMsg() ?: "分享失败")
    }
}
