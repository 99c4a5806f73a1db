/*
 * Reports a reward failure as a centered toast, then runs the caller's errorCallback.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.kt.msg
import com.fenlavia.moyan.kt.showCenterToast

/** 直播打赏异常处理。 */
internal class LiveRewardErrorHandler(private val errorCallback: () -> Unit) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        // Falls back to fixed text when the throwable has no msg.
        showCenterToast(it.msg ?: "连击失败")
        errorCallback.invoke()
    }
}
