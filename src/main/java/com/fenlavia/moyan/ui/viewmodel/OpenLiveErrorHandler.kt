/*
 * Adapts an error lambda into a function object that forwards each throwable unchanged.
 */
package com.fenlavia.moyan.ui.viewmodel

class OpenLiveErrorHandler(
    val error: (throwable: Throwable) -> Unit
) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        error(it)
    }
}
