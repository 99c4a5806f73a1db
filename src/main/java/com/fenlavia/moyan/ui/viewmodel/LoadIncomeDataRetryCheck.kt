/*
 * True only for a ConnectException or a subclass of it; any other throwable gives false.
 */
package com.fenlavia.moyan.ui.viewmodel

import java.net.ConnectException

suspend fun loadIncomeDataRetryCheck(e: Throwable) = e is ConnectException
