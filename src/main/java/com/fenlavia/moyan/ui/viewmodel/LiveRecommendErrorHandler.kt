/*
 * Adapts a callback into a function object that passes each throwable straight to onError.
 */
package com.fenlavia.moyan.ui.viewmodel

class LiveRecommendErrorHandler(private val onError: (Throwable) -> Unit) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        onError(it)
    }
}
