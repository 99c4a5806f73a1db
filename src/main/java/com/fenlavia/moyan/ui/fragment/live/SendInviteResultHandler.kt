/*
 * Toasts whether an invite chat message was sent, using the success flag it receives.
 */
package com.fenlavia.moyan.ui.fragment.live

import com.fenlavia.moyan.kt.showCenterToast

internal object SendInviteResultHandler : (Boolean) -> Unit {
    override fun invoke(state: Boolean) {
        showCenterToast(if (state) "邀请成功" else "邀请失败")
    }
}
