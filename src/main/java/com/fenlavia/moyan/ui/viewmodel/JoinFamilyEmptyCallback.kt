/*
 * Throwable handler that does nothing, so any error passed to it is dropped.
 */
package com.fenlavia.moyan.ui.viewmodel

internal object JoinFamilyEmptyCallback : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
    }
}
