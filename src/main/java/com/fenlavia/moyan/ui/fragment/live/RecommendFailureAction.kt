/*
 * Toasts the error's message from getMsg, or a fixed failure text when getMsg returns null.
 */
package com.fenlavia.moyan.ui.fragment.live

import com.fenlavia.moyan.kt.getMsg
import com.fenlavia.moyan.kt.showCenterToast

object RecommendFailureAction : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        showCenterToast(getMsg(it) ?: "推荐失败")
    }

}
