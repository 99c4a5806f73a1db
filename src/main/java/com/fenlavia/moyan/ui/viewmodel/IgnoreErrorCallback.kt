/*
 * A do-nothing error callback that quietly drops any Throwable it receives.
 */
package com.fenlavia.moyan.ui.viewmodel

internal object IgnoreErrorCallback : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {}
}
