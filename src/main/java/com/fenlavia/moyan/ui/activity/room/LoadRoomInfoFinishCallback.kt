/*
 * Invoking this callback finishes the party room activity.
 */
package com.fenlavia.moyan.ui.activity.room

class LoadRoomInfoFinishCallback(private val partyActivity: PartyRoomActivity) : () -> Unit {
    override fun invoke() {
        partyActivity.finish()
    }
}
