/*
 * When the mute flag is true, forwards the remaining seconds to the fragment's mute handling;
 * otherwise does nothing.
 */
package com.fenlavia.moyan.ui.fragment.live

class CustomMsgErrorAction(
    private val fragment: LiveBarrageFragment,
): (Boolean, Long) -> Unit {
    override fun invoke(mute: Boolean, surplusTimeSecond: Long) {
        if (mute) {
            // 禁言
            fragment.handleMuteState(surplusTimeSecond, false)
        }
    }

}
