/*
 * Function object that forwards each error, unchanged, to the callback given at construction.
 */
package com.fenlavia.moyan.ui.viewmodel

class LiveInfoErrorHandler(private val error: (Throwable) -> Unit) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        error(it)
    }
}
