/*
 * Retry test that returns true only when the failure is a ConnectException.
 */
package com.fenlavia.moyan.ui.viewmodel

import java.net.ConnectException

internal suspend fun isFamilyManageConnectException(it: Throwable): Boolean = it is ConnectException
