/*
 * Shares the live room with one chosen user: announces the share in the room, then sends that user
 * a type 60001 message carrying the invite data as JSON.
 */
package com.fenlavia.moyan.ui.fragment.live

import com.fenlavia.moyan.bean.UserBasic
import com.fenlavia.moyan.bean.chat.LiveInviteData

import com.blankj.utilcode.util.GsonUtils

class ShareToUserAction(
    private val fragment: LiveBarrageFragment,
    private val liveInviteData: LiveInviteData,
) : (Boolean, UserBasic) -> Unit {

    override fun invoke(isSelect: Boolean, userBasic: UserBasic) {
        fragment.sendLiveMsg("：分享了直播间")
        // Keys receivers, type and msg form the request passed to sendMsg.
        val map = hashMapOf<String, Any>()
        map["receivers"] = userBasic.userId.toString()
        map["type"] = 60001
        map["msg"] = GsonUtils.toJson(liveInviteData)
        fragment.mViewModel.sendMsg(map)
    }
}
