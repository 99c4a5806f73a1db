/*
 * A callback object that accepts any result and ignores it.
 */
package com.fenlavia.moyan.ui.viewmodel

object VoiceChatRoomSealCallback : (Any?) -> Unit {
    override fun invoke(it: Any?) {

    }

}
