/*
 * Checks whether a failure is a ConnectException; it never suspends despite being suspend.
 */
package com.fenlavia.moyan.ui.viewmodel

import java.net.ConnectException

suspend fun isFamilyAuthorityConnectError(it: Throwable) = it is ConnectException
