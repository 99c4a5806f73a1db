/*
 * True only for ConnectException or its subclasses; callable only from coroutines.
 */
package com.fenlavia.moyan.ui.viewmodel

import java.net.ConnectException

suspend fun Throwable.isConnectException() = this is ConnectException
