/*
 * Only ConnectException qualifies; loadPersonRequestTask uses this as its retry condition.
 */
package com.fenlavia.moyan.ui.viewmodel

import java.net.ConnectException

internal suspend fun loadPersonRequestRetryPredicate(t: Throwable) = t is ConnectException
