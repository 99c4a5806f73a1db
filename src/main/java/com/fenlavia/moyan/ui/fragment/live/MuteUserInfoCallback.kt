/*
 * Sends a live room message about the mute change, using the profile's name and id, with the text
 * picked by the mute flag.
 */
package com.fenlavia.moyan.ui.fragment.live

import com.fenlavia.moyan.bean.UserBasic

internal class MuteUserInfoCallback(private val mute: Boolean, private val fragment: LiveBarrageFragment) :
    (UserBasic) -> Unit {
    override fun invoke(userBasic: UserBasic) {
        fragment.sendLiveMsg(if (mute) "被禁言了" else "被解除了禁言", userBasic.name, userBasic.userId, false)
    }
}
