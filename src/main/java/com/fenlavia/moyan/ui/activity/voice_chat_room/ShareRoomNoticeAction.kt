/*
 * Posts the fixed share notice into the room through the activity.
 */
package com.fenlavia.moyan.ui.activity.voice_chat_room

class ShareRoomNoticeAction(
    private val activity: VoiceChatRoomActivity
) : () -> Unit {
    override fun invoke() {
        activity.sendImMessage("：分享了房间")
    }
}
