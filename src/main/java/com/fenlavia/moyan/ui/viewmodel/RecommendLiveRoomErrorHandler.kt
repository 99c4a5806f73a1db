/*
 * Turns an error lambda into a Throwable handler that forwards every throwable to it.
 */
package com.fenlavia.moyan.ui.viewmodel

internal class RecommendLiveRoomErrorHandler(
    private val error: (throwable: Throwable) -> Unit
) : (Throwable) -> Unit by {
    error(it)
}
