/*
 * Passes each throwable unchanged to the error callback supplied at construction.
 */
package com.fenlavia.moyan.ui.viewmodel

class CreateFamilyCheckErrorHandler(val error: (Throwable) -> Unit) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        error.invoke(throwable)
    }
}
