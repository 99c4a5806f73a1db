/*
 * Callback that shows the model's loading dialog when invoked, only if showLoading was set.
 */
package com.fenlavia.moyan.base

internal class HandleDataShowDialog(
    private val showLoading: Boolean,
    private val model: BaseViewModel,
) : () -> Unit {
    override fun invoke() {
        if (showLoading) {
            model.defUI.showDialog.call()
        }
    }
}
