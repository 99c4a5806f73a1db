/*
 * Wraps a failure callback in a lambda that forwards the throwable unchanged.
 */
package com.fenlavia.moyan.ui.viewmodel

internal fun sendMessageFailure(onFail: (Throwable) -> Unit): (Throwable) -> Unit = { onFail(it) }
