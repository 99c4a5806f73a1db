/*
 * Supplies an error handler that accepts any throwable and silently discards it.
 */
package com.fenlavia.moyan.ui.viewmodel

object CloseLiveDefaultError : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {}
}
