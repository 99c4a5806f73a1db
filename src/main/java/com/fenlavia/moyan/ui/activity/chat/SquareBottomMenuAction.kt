/*
 * Dispatches a bottom-menu position. Position 0 opens the member list for the current chat.
 * Position 1 passes the inverted accept flag to setConversationDraft. Position 2 asks the view
 * model to leave using the join id. Any other position is ignored.
 */
package com.fenlavia.moyan.ui.activity.chat

import com.fenlavia.moyan.tencent.TencentManager
import com.fenlavia.moyan.ui.activity.chat.group.SquareMemberActivity
import com.fenlavia.moyan.ui.viewmodel.GroupChatViewModel

/**
 * Description: 圈子底部菜单点击事件
 */
class SquareBottomMenuAction(
    private val activity: BaseChatGroupActivity,
    private val conversationId: String,
    private val msgAccept: Boolean
) : (Int) -> Unit {

    override fun invoke(position: Int) {
        when (position) {
            0 -> {
                SquareMemberActivity.actionStart(activity, activity.mChatInfo.id)
            }

            1 -> {
                // The callback receives the original flag, not the inverted one, and picks its
                // toast from that flag.
                TencentManager.setConversationDraft(
                    conversationId,
                    !msgAccept,
                    ConversationDraftCallback(msgAccept)
                )
            }

            2 -> {
                activity.mViewModel.leaveTIMGroup(
                    activity.mChatInfo.joinId,
                    LeaveGroupCallback(activity)
                )
            }
        }
    }
}
