/*
 * True only for ConnectException or its subclasses; other failures, timeouts included, give false.
 */
package com.fenlavia.moyan.ui.viewmodel

import java.net.ConnectException

internal fun isUserBasicConnectException(e: Throwable) = e is ConnectException
