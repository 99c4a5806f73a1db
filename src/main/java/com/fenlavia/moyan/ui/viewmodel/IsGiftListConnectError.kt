/*
 * Classifies a throwable as a connection failure by testing for ConnectException.
 */
package com.fenlavia.moyan.ui.viewmodel

import java.net.ConnectException

suspend fun isGiftListConnectError(it: Throwable) = it is ConnectException
