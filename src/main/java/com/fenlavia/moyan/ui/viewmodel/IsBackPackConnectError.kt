/*
 * True only for ConnectException or a subclass of it; any other throwable yields false.
 */
package com.fenlavia.moyan.ui.viewmodel

import java.net.ConnectException

suspend fun isBackPackConnectError(it: Throwable) = it is ConnectException
