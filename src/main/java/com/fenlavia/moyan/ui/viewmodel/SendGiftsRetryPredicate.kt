/*
 * Suspend retry test that returns true only for ConnectException and false for every other
 * throwable.
 */
package com.fenlavia.moyan.ui.viewmodel

import java.net.ConnectException

internal val sendGiftsRetryPredicate: suspend (Throwable) -> Boolean = {
    it is ConnectException
}
