/*
 * Sends a live message announcing the granted or revoked admin role for the looked-up user's name
 * and id, with false as the last argument.
 */
package com.fenlavia.moyan.ui.fragment.live

import com.fenlavia.moyan.bean.UserBasic

class SetAdminMessageAction(
    private val fragment: LiveBarrageFragment,
    private val admin: Boolean,
    private val targetUserId: Int,
): (UserBasic) -> Unit {
    override fun invoke(userBasic: UserBasic) {
        // 发送设置消息
        fragment.sendLiveMsg(
            if (admin) "成为管理员" else "被解除了管理员",
            userBasic.name,
            targetUserId,
            false
        )
    }

}
