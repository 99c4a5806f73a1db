package com.fenlavia.moyan.base

import kotlinx.coroutines.CoroutineScope

/**
 * Calls block once in the receiver scope without starting a new coroutine.
 */
internal suspend inline fun CoroutineScope.runHandleDataScope(crossinline block: suspend CoroutineScope.() -> Unit) {
    block()
}
