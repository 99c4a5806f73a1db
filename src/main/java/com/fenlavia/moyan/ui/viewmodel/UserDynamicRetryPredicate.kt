/*
 * loadUserDynamic uses this to retry, at most twice, only on ConnectException.
 */
package com.fenlavia.moyan.ui.viewmodel

import java.net.ConnectException

internal suspend fun userDynamicRetryPredicate(e: Throwable): Boolean = e is ConnectException
