/*
 * Shows the loading dialog only when page is 1 and showLoading is set, so page 2 onward shows
 * none.
 */
package com.fenlavia.moyan.base

internal class HandleRefreshShowDialog(
    private val page: Int,
    private val showLoading: Boolean,
    private val model: BaseViewModel,
) : () -> Unit {
    override fun invoke() {
        if (page == 1 && showLoading) {
            model.defUI.showDialog.call()
        }
    }
}
