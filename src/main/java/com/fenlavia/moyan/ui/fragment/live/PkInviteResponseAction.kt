/*
 * Ignores its result argument and shows a centred tip popup saying the PK challenge is waiting for
 * the anchor's reply, with autoDismiss set to 30.
 */
package com.fenlavia.moyan.ui.fragment.live

import com.fenlavia.moyan.ui.popup.CenterTipPopup
import com.fenlavia.moyan.ui.popup.showPopup

class PkInviteResponseAction(
    private val fragment: LiveBarrageFragment,
): (Any?) -> Unit {

    override fun invoke(it: Any?) {
        // 成功
        showPopup(
            CenterTipPopup(
                fragment.requireContext(),
                "您已发起PK挑战，等待主播回应%s",
                autoDismiss = 30
            ),
            fragment.requireContext()
        )
    }
}
