/*
 * Wraps an error handler in a lambda that passes each throwable on.
 */
package com.fenlavia.moyan.ui.viewmodel

private fun BlacklistErrorForwarder(error: (Throwable) -> Unit): (Throwable) -> Unit {
    return { error(it) }
}
