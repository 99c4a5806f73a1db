/*
 * Passes each throwable unchanged to the error callback given to the constructor.
 */
package com.fenlavia.moyan.ui.viewmodel

class CreateFamilyErrorHandler(val error: (Throwable) -> Unit) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        error.invoke(throwable)
    }
}
