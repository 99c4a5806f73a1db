/*
 * Forwards PK invite data to the fragment's view model, giving it a new PkInviteResponseAction as
 * its callback.
 */
package com.fenlavia.moyan.ui.fragment.live

import com.fenlavia.moyan.ui.popup.pk.SendPkData

class PkInviteAction(
    private val fragment: LiveBarrageFragment,
): (SendPkData) -> Unit {
    override fun invoke(sendPkData: SendPkData) {
        fragment.mViewModel.inviteAnchorPk(
            sendPkData,
            PkInviteResponseAction(fragment)
        )
    }

}
