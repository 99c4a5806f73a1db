/*
 * Queries the partner's profile with mChatInfo.id; the popup is built only inside the callback and
 * only when a profile comes back, from mIntimacy and the returned avatar.
 */
package com.fenlavia.moyan.ui.activity.chat

import android.view.View
import com.fenlavia.moyan.kt.queryTIMUserProfile
import com.fenlavia.moyan.ui.popup.IntimacyPopup
import com.fenlavia.moyan.ui.popup.showPopup

/**
 * Shows the intimacy popup for the chat partner.
 **/
internal class ChatProfileClickListener(private val activity: ChatDetailActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        queryTIMUserProfile(activity.mChatInfo.id) {
            if (it != null) {
                IntimacyPopup(activity, activity.mIntimacy, it.avatar).showPopup(activity)
            }
        }
    }
}
