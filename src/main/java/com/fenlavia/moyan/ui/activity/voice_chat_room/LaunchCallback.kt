package com.fenlavia.moyan.ui.activity.voice_chat_room

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.fenlavia.moyan.utils.VCRFloatManager

/**
 * Opens the voice chat room once checkRtcChannelStatus allows it: through the launcher when one is given,
 * else with startActivity (a new task when the context is no activity). Coming from a voice room (isSame) the
 * float window is closed first; for the same room the room is not left and no entrance is shown again.
 */
class LaunchCallback(
    private val context: Context?,
    private val roomId: Int,
    private val launcher: ActivityResultLauncher<Intent>?
) : (Boolean) -> Unit {
    override fun invoke(isSame: Boolean) {
        val ctx = context ?: return
        val sameRoom = isSame && VCRFloatManager.getRoomId() == roomId
        if (isSame) VCRFloatManager.closeFloatWindow(roomId)
        val intent = Intent(ctx, VoiceChatRoomActivity::class.java).putExtra("room_id", roomId).putExtra("show_enter", !sameRoom)
        if (launcher != null) launcher.launch(intent)
        else ctx.startActivity(if (ctx is android.app.Activity) intent else intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
