/*
 * Completion callback that acts only when page is 1, posting null to refreshFinish and then hiding
 * the dialog if showLoading is set.
 */
package com.fenlavia.moyan.base

internal class HandleRefreshFinish(
    private val page: Int,
    private val model: BaseViewModel,
    private val showLoading: Boolean,
) : () -> Unit {
    override fun invoke() {
        if (page == 1) {
            model.defUI.refreshFinish.postValue(null)
            if (showLoading) {
                model.defUI.dismissDialog.call()
            }
        }
    }
}
