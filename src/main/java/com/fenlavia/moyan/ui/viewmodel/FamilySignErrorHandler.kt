/*
 * Shows the throwable's message as a centred toast, or an empty string when the message is null.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.kt.msg
import com.fenlavia.moyan.kt.showCenterToast

 object FamilySignErrorHandler : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        (error.msg ?: "").showCenterToast()
    }


}
