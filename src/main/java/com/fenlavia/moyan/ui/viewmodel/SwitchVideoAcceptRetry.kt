package com.fenlavia.moyan.ui.viewmodel

import java.net.ConnectException

// Retries only when the connection failed.
internal suspend fun switchVideoAcceptRetry(it: Throwable) = it is ConnectException
