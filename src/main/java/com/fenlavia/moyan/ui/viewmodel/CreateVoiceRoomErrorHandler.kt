/*
 * Wraps an error lambda as a named (Throwable) -> Unit that forwards each throwable unchanged.
 */
package com.fenlavia.moyan.ui.viewmodel

/**
 * 创建语音聊天室的错误回调，把异常转交给 error。
 */
class CreateVoiceRoomErrorHandler(
    private val error: (Throwable) -> Unit,
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        error(throwable)
    }
}
