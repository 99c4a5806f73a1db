/*
 * Returns true only for ConnectException, so other failures are never retried.
 */
package com.fenlavia.moyan.ui.viewmodel

import java.net.ConnectException

private suspend fun talkUserInfoRetryPredicate(e: Throwable) = e is ConnectException
