package com.fenlavia.moyan.ui.viewmodel

/**
 * 忽略加入频道时的错误。
 */
object JoinGroupIgnoreError : (Throwable) -> Unit {
    /**
     * Drops every error, so a failed join leaves no trace here.
     */
    override fun invoke(error: Throwable) = Unit
}
