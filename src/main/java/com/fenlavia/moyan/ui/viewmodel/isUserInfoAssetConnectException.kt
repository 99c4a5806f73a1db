/*
 * Returns true just when the throwable is a ConnectException, subclasses included.
 */
package com.fenlavia.moyan.ui.viewmodel

import java.net.ConnectException

internal fun isUserInfoAssetConnectException(e: Throwable) = e is ConnectException
