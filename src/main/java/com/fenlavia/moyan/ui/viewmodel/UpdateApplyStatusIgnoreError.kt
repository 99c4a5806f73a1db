/*
 * Takes any throwable and discards it, with no logging and no rethrow.
 */
package com.fenlavia.moyan.ui.viewmodel

object UpdateApplyStatusIgnoreError : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
    }
}
