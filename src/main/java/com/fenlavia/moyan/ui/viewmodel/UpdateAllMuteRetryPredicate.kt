/*
 * Returns true only for a ConnectException; each read of the getter builds a new lambda.
 */
package com.fenlavia.moyan.ui.viewmodel

import java.net.ConnectException

internal val updateAllMuteRetryPredicate: suspend (Throwable) -> Boolean
    get() = { it is ConnectException }
