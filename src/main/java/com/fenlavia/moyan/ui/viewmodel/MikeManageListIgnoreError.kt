/*
 * Error callback for the mike seat list that ignores the throwable and leaves
 * currentMikeManagePage unchanged.
 */
package com.fenlavia.moyan.ui.viewmodel

/**
 * @FileName: com.fenlavia.moyan.ui.viewmodel.MikeManageListIgnoreError
 * @Description: 麦位管理列表请求错误时不做处理
 */
object MikeManageListIgnoreError : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
    }
}
