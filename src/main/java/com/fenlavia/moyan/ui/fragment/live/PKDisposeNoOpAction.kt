/*
 * A shared no-argument callback whose invocation does nothing at all.
 */
package com.fenlavia.moyan.ui.fragment.live

object PKDisposeNoOpAction : () -> Unit {
    override fun invoke() = Unit
}
