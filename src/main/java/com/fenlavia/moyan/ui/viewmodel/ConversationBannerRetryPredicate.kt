/*
 * Decides whether a failure should be retried; only connection failures qualify.
 */
package com.fenlavia.moyan.ui.viewmodel

import java.net.ConnectException

class ConversationBannerRetryPredicate {
    suspend operator fun invoke(e: Throwable): Boolean  = e is ConnectException
}
