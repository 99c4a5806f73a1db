/*
 * Opens the invitation list screen, handing it the live invite data as Gson JSON.
 */
package com.fenlavia.moyan.ui.fragment.live

import com.fenlavia.moyan.bean.chat.LiveInviteData
import com.fenlavia.moyan.ui.activity.mine.family.InvitationListActivity

import com.blankj.utilcode.util.GsonUtils

class OpenInvitationListAction(
    private val fragment: LiveBarrageFragment,
    private val liveInviteData: LiveInviteData,
) : () -> Unit {

    override fun invoke() {
        // 60001 is the same type code ShareToUserAction puts on its direct share message.
        InvitationListActivity.actionStart(
            fragment.requireContext(),
            0,
            60001,
            GsonUtils.toJson(liveInviteData),
        )
    }
}
