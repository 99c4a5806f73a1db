/*
 * Sends a local voice invitation to mUserId, whatever the Boolean result.
 */
package com.fenlavia.moyan.ui.activity.mine

class VoiceInvitationCallback(
    private val activity: PersonalCenterActivity
) :
    ((Boolean) -> Unit) {

    override fun invoke(it: Boolean) {
        activity.mViewModel.localVoiceInvitationSend(activity.mUserId)
    }
}
