/*
 * Finishes group chat setup once member profiles are refreshed. It resets the chat layout, binds
 * it to the activity's chat info, then installs group listeners and queries the member mute state,
 * reaching the activity through the member-load callback.
 */
package com.fenlavia.moyan.ui.activity.chat

import com.tencent.imsdk.TIMUserProfile
import com.fenlavia.moyan.R
import com.fenlavia.moyan.widget.chat.GroupChatLayout

class GroupProfileUpdateCallback(
    private val callback: GroupMembersLoadCallback
) : (List<TIMUserProfile>) -> Unit {
    override fun invoke(userProfiles: List<TIMUserProfile>) {
        callback.activity.findViewById<GroupChatLayout>(R.id.group_chat_detail_layout).initDefault()
        callback.activity.findViewById<GroupChatLayout>(R.id.group_chat_detail_layout)
            .setChatInfo(callback.activity.mChatInfo)
        callback.activity.handleGroupListener()
        callback.activity.queryMemberMuteState()
    }
}
