/*
 * Forwards the remaining mute time to handleMuteState with false when mute is true; an unmute does
 * nothing.
 */
package com.fenlavia.moyan.ui.activity.room

class ObserverIntoRoomMuteCallback(private val partyActivity: PartyRoomActivity) :
    (Boolean, Long) -> Unit {
    override fun invoke(mute: Boolean, timeSecond: Long) {
        if (mute) {
            partyActivity.handleMuteState(timeSecond, false)
        }
    }
}
