/*
 * Behaves the same as HandleDataDismissDialog: hides the loading dialog on invoke when showLoading
 * is set.
 */
package com.fenlavia.moyan.base

internal class HandleDataDismissDialogAlt(
    private val showLoading: Boolean,
    private val model: BaseViewModel,
) : () -> Unit {
    override fun invoke() {
        if (showLoading) {
            model.defUI.dismissDialog.call()
        }
    }
}
