/*
 * Forwards every throwable it receives to the given callback, adding no handling of its own.
 */
package com.fenlavia.moyan.ui.viewmodel

/**
 * 错误回调包一层
 */
private class OpenLiveErrorWrapper(
    private val error: (Throwable) -> Unit
) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        error.invoke(it)
    }

}
