/*
 * Error callback for the manager list that ignores the throwable and leaves currentPage unchanged.
 */
package com.fenlavia.moyan.ui.viewmodel

/**
 * @FileName: com.fenlavia.moyan.ui.viewmodel.ManagerListIgnoreError
 * @Description: 管理员列表请求错误时不做处理
 */
object ManagerListIgnoreError : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
    }
}
