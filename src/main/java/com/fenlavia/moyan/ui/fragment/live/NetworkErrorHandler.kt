/*
 * Error callback for ending a broadcast: it toasts the error message or a fallback text, then
 * finishes the hosting activity either way.
 */
package com.fenlavia.moyan.ui.fragment.live

import com.fenlavia.moyan.kt.getMsg
import com.fenlavia.moyan.kt.showCenterToast

internal class NetworkErrorHandler(private val fragment: LiveBarrageFragment) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        showCenterToast(getMsg(error) ?: "下播出错")
        fragment.mActivity.finish()
    }
}
