/*
 * Opens the audience activity with the room id, list position and page as extras, ignoring the
 * Boolean result it receives.
 */
package com.fenlavia.moyan.ui.activity.live

import android.content.Context
import android.content.Intent

internal class LiveAudienceStartCallback(
    private val context: Context,
    private val roomId: Int,
    private val position: Int,
    private val page: Int
) : (Boolean) -> Unit {

    override fun invoke(result: Boolean) {
        context.startActivity(Intent(context, LiveAudienceActivity::class.java).apply {
            putExtra("extra_room_id", roomId)
            putExtra("extra_live_position", position)
            // Keys must match the receiving side exactly; this one is uppercase.
            putExtra("EXTRA_LIVE_PAGE", page)
        })
    }
}
