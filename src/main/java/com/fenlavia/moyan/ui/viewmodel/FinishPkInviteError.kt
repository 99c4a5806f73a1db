/*
 * Error handler that toasts the throwable's message, then passes the throwable on as the result.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.kt.getMsg
import com.fenlavia.moyan.kt.showCenterToast

/**
 * 处理错误结果
 */
class FinishPkInviteError(private val onResult: (Any?) -> Unit) : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        showCenterToast(throwable.getMsg())
        // Callers get the Throwable itself here, not a parsed reply.
        onResult(throwable)
    }
}
