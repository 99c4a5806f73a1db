/*
 * A shared Long callback that ignores its value and does nothing.
 */
package com.fenlavia.moyan.ui.fragment.live

object PKDisposeNoOpLongHandler : (Long) -> Unit {
    override fun invoke(it: Long) = Unit
}
