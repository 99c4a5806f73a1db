/*
 * A Throwable handler that ignores every error passed to it.
 */
package com.fenlavia.moyan.ui.viewmodel

object RecommendLiveRoomErrorNoop : (Throwable) -> Unit by {}
