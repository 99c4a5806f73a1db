/*
 * A no-argument callback whose invoke body is empty, so calling it does nothing.
 */
package com.fenlavia.moyan.ui.viewmodel

internal object QuitRoomAction : () -> Unit {
    override fun invoke() {
    }
}
