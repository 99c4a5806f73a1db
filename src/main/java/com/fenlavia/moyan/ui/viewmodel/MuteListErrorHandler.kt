/*
 * Passes each error to onError first and then decrements the view model's currentMuteListPage, so
 * onError still sees the page number that failed.
 */
package com.fenlavia.moyan.ui.viewmodel

class MuteListErrorHandler(
    private val onError: (Throwable) -> Unit,
    private val viewModel: VoiceChatRoomViewModel
) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        onError(it)
        viewModel.currentMuteListPage--
    }
}
