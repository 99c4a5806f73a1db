/*
 * Turns a mute end time, given in epoch seconds, into the seconds left, then either passes them to
 * the activity's mute handling or clears the mute.
 */
package com.fenlavia.moyan.ui.activity.chat

class QueryMemberMuteStateAction(
    private val shutUp: Boolean,
    private val activity: BaseChatGroupActivity
) : (Long) -> Unit {
    override fun invoke(retVal: Long) {
        // Remaining mute time in seconds
        val last = retVal - System.currentTimeMillis() / 1000
        // For example, an end of 1000 with now at 940 leaves 60 seconds, so the mute continues. A
        // zero end, a past end or shutUp being false cancels the countdown and re-enables input.
        if (retVal > 0L && last > 0 && shutUp) {
            activity.handleMuteState(last)
        } else {
            activity.mCountDown?.dispose()
            activity.muteState = false
            activity.enableInput(true)
        }
    }
}
