package com.fenlavia.moyan.ui.viewmodel

import java.net.ConnectException

// Retries only while the connection itself fails
val retryOnConnectException: suspend (Throwable) -> Boolean = { it is ConnectException }
