/*
 * When isLeft is false, opens live on the party number from the event's RoomPushInfo; true does
 * nothing.
 */
package com.fenlavia.moyan.ui.activity.room

import com.fenlavia.moyan.bean.room.RoomPushInfo
import com.fenlavia.moyan.event.RefreshPageEvent

class OnRefreshEventCallback(
    private val event: RefreshPageEvent,
    private val partyActivity: PartyRoomActivity
) : (Boolean) -> Unit {
    override fun invoke(isLeft: Boolean) {
        if (!isLeft) {
            // Throws ClassCastException if data holds another type.
            val roomPushInfo = event.data as RoomPushInfo
            partyActivity.openLive(roomPushInfo.partyInfo.number)
        }
    }
}
