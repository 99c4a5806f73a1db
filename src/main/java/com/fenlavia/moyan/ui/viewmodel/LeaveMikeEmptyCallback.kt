/*
 * A shared zero-argument callback whose invoke does nothing.
 */
package com.fenlavia.moyan.ui.viewmodel

object LeaveMikeEmptyCallback : () -> Unit {
    override fun invoke() {

    }
}
