/*
 * Retry test for the reward-rank request, true only for ConnectException and its subclasses.
 */
package com.fenlavia.moyan.ui.viewmodel

import java.net.ConnectException

internal suspend fun isRewardRankConnectError(e: Throwable): Boolean {
    return e is ConnectException
}
