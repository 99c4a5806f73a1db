/*
 * A reusable error handler object that shows a throwable's message as a centered toast.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.kt.getMsg
import com.fenlavia.moyan.kt.showCenterToast

object SealDetailError : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        showCenterToast(it.getMsg())
    }

}
