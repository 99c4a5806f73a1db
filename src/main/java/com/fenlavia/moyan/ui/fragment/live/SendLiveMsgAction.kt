/*
 * Completes a LiveMsgInfo with sender fields and matched @-names, wraps it in a CustomMessageInfo,
 * serializes it with Gson and sends it through the fragment.
 */
package com.fenlavia.moyan.ui.fragment.live

import com.fenlavia.moyan.bean.chat.CustomMessageInfo
import com.fenlavia.moyan.bean.live.LiveInfo
import com.fenlavia.moyan.bean.live.LiveMsgInfo
import com.fenlavia.moyan.kt.isAnchor

import com.blankj.utilcode.util.GsonUtils

class SendLiveMsgAction(
    private val handleName: String,
    private val handleUserId: Int,
    private val showLabel: Boolean,
    private val fragment: LiveBarrageFragment,
    private val liveInfo: LiveInfo,
    private val type: Int,
    private val content: String,
): (LiveMsgInfo) -> Unit {

    override fun invoke(customMsgInfo: LiveMsgInfo) {
        // Keeps only the names from mAtNameList that occur as substrings of content; for example,
        // content "hi @A" with the list [@A, @B] gives [@A].
        val atList = fragment.mAtNameList.filter {
            content.contains(it)
        }.toMutableList()
        customMsgInfo.apply {
            handleUserName = handleName
            this.handleUserId = this@SendLiveMsgAction.handleUserId
            this.showLabel = this@SendLiveMsgAction.showLabel
            atNameList = atList
            // When liveInfo belongs to the anchor, the admin flag on the sent user info is
            // cleared.
            if (liveInfo.isAnchor()) liveUserBasic.admin = false
        }
        // Type 906 replaces the captured type whenever at least one name matched.
        val barrageMsg = GsonUtils.toJson(
            CustomMessageInfo(
                if (atList.isNullOrEmpty()) {
                    // 普通弹幕消息
                    type
                } else {
                    // 艾特用户的弹幕消息
                    906
                },
                customMsgInfo
            )
        )
        fragment.sendCustomMsg(barrageMsg)
    }

}
