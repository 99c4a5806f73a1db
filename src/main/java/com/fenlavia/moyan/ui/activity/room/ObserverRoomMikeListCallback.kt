/*
 * Records userId as mTargetUserId, calls manageMike with 2 and the seat number, then dismisses
 * mRoomMikeManagePopup when it is not null.
 */
package com.fenlavia.moyan.ui.activity.room

class ObserverRoomMikeListCallback(private val partyActivity: PartyRoomActivity) :
    (Int, Int) -> Unit {
    override fun invoke(userId: Int, seatNumber: Int) {
        partyActivity.mTargetUserId = userId
        partyActivity.manageMike(
            2,
            seatNumber
        )
        partyActivity.mRoomMikeManagePopup?.dismiss()
    }
}
