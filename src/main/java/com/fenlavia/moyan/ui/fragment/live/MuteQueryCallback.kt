/*
 * Success callback for a mute or unmute request: it toasts the new state, then fetches the user's
 * profile so MuteUserInfoCallback can announce the change in the room.
 */
package com.fenlavia.moyan.ui.fragment.live

import com.fenlavia.moyan.kt.queryUserFullInfoNoCustom
import com.fenlavia.moyan.kt.showCenterToast

internal class MuteQueryCallback(
    private val mute: Boolean,
    private val targetUserId: Int,
    private val fragment: LiveBarrageFragment,
) : (Any?) -> Unit {
    override fun invoke(any: Any?) {
        showCenterToast(if (mute) "当前用户已被禁言" else "当前用户已解除禁言")
        queryUserFullInfoNoCustom(targetUserId.toString(), MuteUserInfoCallback(mute, fragment))
    }
}
