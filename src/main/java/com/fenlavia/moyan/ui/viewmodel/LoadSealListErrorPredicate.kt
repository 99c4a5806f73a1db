/*
 * Retry test that is true for ConnectException and false for anything else.
 */
package com.fenlavia.moyan.ui.viewmodel

import java.net.ConnectException

suspend fun loadSealListErrorPredicate(it: Throwable) = it is ConnectException
