/*
 * Only ConnectException qualifies; collectFaceTask passes this as its retry condition.
 */
package com.fenlavia.moyan.ui.viewmodel

import java.net.ConnectException

internal suspend fun collectFaceRetryPredicate(t: Throwable) = t is ConnectException
