/*
 * Passes each throwable unchanged to the wrapped error lambda.
 */
package com.fenlavia.moyan.ui.viewmodel

class ForwardAdminError(val error: (e: Throwable) -> Unit) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        error.invoke(it)
    }
}
