package com.fenlavia.moyan.ui.viewmodel

import java.net.ConnectException

/** Retry test for the promote activity list request: only connection failures are retried. */
internal val retryOnConnectException: suspend (Throwable) -> Boolean = { it is ConnectException }
