/*
 * Returns true only for ConnectException, so any other failure is not retried.
 */
package com.fenlavia.moyan.ui.viewmodel

import java.net.ConnectException

internal suspend fun loadPromoteActiveRetryPredicate(t: Throwable) = t is ConnectException
