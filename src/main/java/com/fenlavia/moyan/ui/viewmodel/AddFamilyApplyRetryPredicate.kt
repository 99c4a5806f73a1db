/*
 * Returns true only for ConnectException, so no other throwable counts as retryable.
 */
package com.fenlavia.moyan.ui.viewmodel

import java.net.ConnectException

internal suspend fun addFamilyApplyRetryPredicate(t: Throwable) = t is ConnectException
