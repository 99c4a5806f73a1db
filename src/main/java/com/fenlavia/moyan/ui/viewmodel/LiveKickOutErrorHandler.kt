/*
 * Error handlers for the kick-out request: one ignores the error, the other shows a toast and
 * forwards the error.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.kt.getMsg
import com.fenlavia.moyan.kt.showCenterToast

val liveKickOutErrorHandler = { it: Throwable ->
}

/**
 * 踢人
 */
class LiveKickOutErrorHandler(private val error: (Throwable) -> Unit) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        // Uses the fixed text when getMsg yields null.
        showCenterToast(it.getMsg() ?: "操作失败")
        error(it)
    }
}
