/*
 * Used as the retry test for loadVideoDatingCondition: only ConnectException, or a subclass,
 * returns true.
 */
package com.fenlavia.moyan.ui.viewmodel

import java.net.ConnectException

internal fun isVideoDatingConditionConnectException(e: Throwable) = e is ConnectException
