/*
 * Returns true only for ConnectException, so only connection failures are retried.
 */
package com.fenlavia.moyan.ui.viewmodel

import java.net.ConnectException

internal suspend fun sealDetailRetryPredicate(it: Throwable): Boolean = it is ConnectException
