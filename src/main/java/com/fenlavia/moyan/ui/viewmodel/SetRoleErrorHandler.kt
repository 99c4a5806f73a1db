/*
 * Passes the throwable's msg to showCenterToast, or an empty string when msg is null, so that a
 * null message never reaches the call.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.kt.msg
import com.fenlavia.moyan.kt.showCenterToast

object SetRoleErrorHandler : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        (it.msg ?: "").showCenterToast()
    }
}
