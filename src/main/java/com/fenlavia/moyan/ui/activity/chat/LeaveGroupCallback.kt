/*
 * If the leave result is true, calls TencentManager.exitGroup and broadcasts a refresh event
 * carrying the group id. The activity finishes regardless of the result.
 */
package com.fenlavia.moyan.ui.activity.chat

import com.fenlavia.moyan.event.RefreshPageEvent
import com.fenlavia.moyan.tencent.TencentManager

import org.greenrobot.eventbus.EventBus

/**
 * Description: 退出群聊回调
 */
class LeaveGroupCallback(
    private val activity: BaseChatGroupActivity
) : (Boolean) -> Unit {

    override fun invoke(it: Boolean) {
        if (it) {
            TencentManager.exitGroup(activity.mChatInfo.id)
            EventBus.getDefault().post(
                RefreshPageEvent(
                    1044,
                    activity.mChatInfo.id
                )
            )
        }

        activity.finish()
    }
}
