/*
 * Handles the result of loading a group's members. In square mode it shows the member count and
 * passes up to three avatar URLs to the activity; otherwise it puts a fixed label in the member
 * field. It then collects every member's user id and refreshes their profiles, and chat setup
 * continues in GroupProfileUpdateCallback. A null result shows a failure popup instead. In either
 * case, the activity's @-message count is loaded last.
 */
package com.fenlavia.moyan.ui.activity.chat

import com.tencent.imsdk.v2.V2TIMGroupMemberInfoResult
import com.fenlavia.moyan.R
import com.fenlavia.moyan.tencent.TencentManager
import com.fenlavia.moyan.ui.popup.CenterTipPopup
import com.fenlavia.moyan.ui.popup.showPopup
import com.fenlavia.moyan.widget.chat.GroupChatLayout

class GroupMembersLoadCallback(
    val activity: BaseGroupActivity
) : (V2TIMGroupMemberInfoResult?) -> Unit {
    override fun invoke(result: V2TIMGroupMemberInfoResult?) {
        if (result != null) {
            if (activity.mIsSquare) {
                activity.findViewById<GroupChatLayout>(R.id.group_chat_detail_layout)
                    .titleBar.ivGroupIcon.setImageResource(R.mipmap.icon_group_friends)
                activity.findViewById<GroupChatLayout>(R.id.group_chat_detail_layout)
                    .titleBar.tvGroupMember.text = result.memberInfoList.size.toString()
                val memberAvatarList = mutableListOf<String>()
                // Takes at most the first three members: five members give three avatars, and two
                // give two.
                val avatarList = if (result.memberInfoList.size >= 3) {
                    result.memberInfoList.subList(0, 3)
                } else result.memberInfoList
                avatarList.forEach {
                    memberAvatarList.add(it.faceUrl)
                }
                activity.handleGroupAvatar(memberAvatarList)
            } else {
                activity.findViewById<GroupChatLayout>(R.id.group_chat_detail_layout)
                    .titleBar.tvGroupMember.text = "资料"
            }
            val groupMembers = mutableListOf<String>()
            result.memberInfoList.forEach {
                groupMembers.add(it.userID)
            }
            // The rest of chat setup waits on this refresh, because GroupProfileUpdateCallback
            // carries it out.
            TencentManager.updateUserProfile(groupMembers, GroupProfileUpdateCallback(this))
        } else {
            CenterTipPopup(activity, "当前群聊进入失败", showCancel = false)
                .showPopup(activity)
        }
        // Runs whether loading succeeded or failed.
        activity.loadAtMsgCount()
    }
}
