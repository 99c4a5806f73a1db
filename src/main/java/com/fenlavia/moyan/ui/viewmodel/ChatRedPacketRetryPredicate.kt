/*
 * Returns true only for ConnectException, so other failures are never retried.
 */
package com.fenlavia.moyan.ui.viewmodel

import java.net.ConnectException

private suspend fun chatRedPacketRetryPredicate(e: Throwable): Boolean = e is ConnectException
