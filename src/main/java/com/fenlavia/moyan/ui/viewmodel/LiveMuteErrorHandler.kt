/*
 * Toasts the error's message, or fallback text when it is null, then forwards the throwable to the
 * wrapped callback.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.kt.getMsg
import com.fenlavia.moyan.kt.showCenterToast

/**
 * 禁言
 */
class LiveMuteErrorHandler(private val error: (Throwable) -> Unit) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        showCenterToast(it.getMsg() ?: "操作失败")
        error(it)
    }
}
