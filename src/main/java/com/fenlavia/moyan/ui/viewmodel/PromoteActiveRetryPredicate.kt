/*
 * Decides whether a failed request should be retried; only connection failures qualify.
 */
package com.fenlavia.moyan.ui.viewmodel

import java.net.ConnectException

class PromoteActiveRetryPredicate {
    suspend operator fun invoke(e: Throwable): Boolean  = e is ConnectException
}
