/*
 * Handles a Throwable by doing nothing, so the error is silently discarded.
 */
package com.fenlavia.moyan.ui.viewmodel

private object LiveRoomAuthorityIgnoreError : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
    }
}
