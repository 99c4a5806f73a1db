/*
 * Adapts a no-argument error callback into a Throwable handler that discards the throwable and
 * calls errorCallBack.
 */
package com.fenlavia.moyan.ui.viewmodel

private class ChatDetailViewModelTinyWarn4(private val errorCallBack: (() -> Unit)) :
    (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        errorCallBack.invoke()
    }
}
