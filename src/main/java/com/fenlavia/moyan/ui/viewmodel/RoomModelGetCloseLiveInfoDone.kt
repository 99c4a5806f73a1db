/*
 * A no-argument callback with an empty body, so invoking it does nothing.
 */
package com.fenlavia.moyan.ui.viewmodel

object RoomModelGetCloseLiveInfoDone : () -> Unit {
    override fun invoke() {
    }
}
