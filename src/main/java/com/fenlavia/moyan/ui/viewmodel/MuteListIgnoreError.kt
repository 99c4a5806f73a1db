/*
 * Error callback for the mute list that ignores the throwable and leaves currentMuteListPage
 * unchanged.
 */
package com.fenlavia.moyan.ui.viewmodel

/**
 * @FileName: com.fenlavia.moyan.ui.viewmodel.MuteListIgnoreError
 * @Description: 禁言列表请求错误时不做处理
 */
object MuteListIgnoreError : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
    }
}
