/*
 * Forwards each throwable unchanged to the error callback supplied at construction.
 */
package com.fenlavia.moyan.ui.viewmodel

class UpdateApplyStatusErrorHandler(private val error: (Throwable) -> Unit) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        error(it)
    }
}
