/*
 * Retry test that returns true only for a ConnectException.
 */
package com.fenlavia.moyan.ui.viewmodel

import java.net.ConnectException

suspend fun loadUserInfoInterestMeCheck(e: Throwable): Boolean = e is ConnectException
