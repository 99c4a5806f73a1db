/*
 * A shared zero-argument callback whose invoke does nothing.
 */
package com.fenlavia.moyan.ui.viewmodel

object MikeSwitchEmptyCallback : () -> Unit {
    override fun invoke() {

    }

}
