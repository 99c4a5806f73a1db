/*
 * Error handler for apply-mike list loads: forwards the throwable to onError, then steps the
 * shared page counter back by one.
 */
package com.fenlavia.moyan.ui.viewmodel

/**
 * 申请麦位列表加载失败：回调错误并回退页码
 */
class VoiceChatRoomViewModelApplyMikeListOnError(
    private val onError: (Throwable) -> Unit,
    private val model: VoiceChatRoomViewModel
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        onError.invoke(throwable)
        model.currentApplyMikePage--
    }
}
