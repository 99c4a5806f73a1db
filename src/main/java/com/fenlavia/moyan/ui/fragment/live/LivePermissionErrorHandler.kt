/*
 * Toasts a failed permission request's message, passing an empty string when the message is null.
 */
package com.fenlavia.moyan.ui.fragment.live

import com.fenlavia.moyan.kt.showCenterToast

object LivePermissionErrorHandler : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        showCenterToast(error.message ?: "")
    }
}
