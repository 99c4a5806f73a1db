/*
 * Behaves the same as HandleDataShowDialog: shows the loading dialog on invoke when showLoading is
 * set.
 */
package com.fenlavia.moyan.base

internal class HandleDataShowDialogAlt(
    private val showLoading: Boolean,
    private val model: BaseViewModel,
) : () -> Unit {
    override fun invoke() {
        if (showLoading) {
            model.defUI.showDialog.call()
        }
    }
}
