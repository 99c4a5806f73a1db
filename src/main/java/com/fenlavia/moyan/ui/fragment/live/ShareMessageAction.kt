/*
 * Posts a shared-the-room text through the fragment's sendLiveMsg.
 */
package com.fenlavia.moyan.ui.fragment.live

class ShareMessageAction(
    private val fragment: LiveBarrageFragment,
) : () -> Unit {

    override fun invoke() {
        fragment.sendLiveMsg("：分享了直播间")
    }
}
