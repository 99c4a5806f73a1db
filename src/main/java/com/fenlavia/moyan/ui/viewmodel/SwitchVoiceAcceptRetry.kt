/*
 * A retry test that is true only for a ConnectException or its subclasses.
 */
package com.fenlavia.moyan.ui.viewmodel

import java.net.ConnectException

private suspend fun switchVoiceAcceptRetry(it: Throwable) = it is ConnectException
