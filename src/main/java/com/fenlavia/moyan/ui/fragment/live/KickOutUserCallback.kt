/*
 * Receives the kicked user's profile, shows a success toast and sends a live room message with
 * that user's name.
 */
package com.fenlavia.moyan.ui.fragment.live

import com.fenlavia.moyan.bean.UserBasic
import com.fenlavia.moyan.kt.showCenterToast

internal class KickOutUserCallback(private val fragment: LiveBarrageFragment, private val targetUserId: Int) :
    (UserBasic) -> Unit {
    override fun invoke(userBasic: UserBasic) {
        showCenterToast("踢人成功")
        // The id sent is the stored targetUserId, not the one in userBasic.
        fragment.sendLiveMsg("被踢出了直播间", userBasic.name, targetUserId, false)
    }
}
