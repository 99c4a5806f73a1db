/*
 * Sends a local video invitation to mUserId, whatever the Boolean result.
 */
package com.fenlavia.moyan.ui.activity.mine

class VideoInvitationCallback(private val activity: PersonalCenterActivity) :
    ((Boolean) -> Unit) {

    override fun invoke(it: Boolean) {
        activity.mViewModel.localVideoInvitationSend(activity.mUserId)
    }
}
