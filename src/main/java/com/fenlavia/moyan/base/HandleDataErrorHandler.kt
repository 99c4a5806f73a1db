/*
 * Failure callback that hides the loading dialog when showLoading is set, then forwards the
 * throwable to onError.
 */
package com.fenlavia.moyan.base

internal class HandleDataErrorHandler(
    private val showLoading: Boolean,
    private val model: BaseViewModel,
    private val onError: (e: Throwable) -> Unit,
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        if (showLoading) {
            model.defUI.dismissDialog.call()
        }
        onError(e)
    }
}
