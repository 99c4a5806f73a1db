/*
 * Deferred action that shows a user's entry notice inside the activity's entry container. It
 * passes UserEnterFinishCallback so the ordered function queue advances once the entry animation
 * ends.
 */
package com.fenlavia.moyan.ui.activity.chat

import com.fenlavia.moyan.bean.chat.group.NoticeGroup
import com.fenlavia.moyan.kt.showOriginEnterInActivity

/**
 * Description: 用户进场通知展示调用
 */
class UserEnterShowAction(
    private val noticeGroup: NoticeGroup,
    private val activity: BaseChatGroupActivity
) : () -> Unit {

    override fun invoke() {
        showOriginEnterInActivity(
            noticeGroup,
            activity,
            activity.binding.flGroupUserEnterContainer,
            UserEnterFinishCallback
        )
    }
}
