/*
 * On an avatar click in a square chat, sets the activity's mute flag and loads the square avatar
 * menu, opening the message sender's profile only when the result is 1012.
 */
package com.fenlavia.moyan.ui.activity.chat

import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo
import com.fenlavia.moyan.ui.activity.mine.PersonalCenterActivity

internal class SquareAvatarClickHandler(
    private val activity: BaseGroupActivity,
    private val messageInfo: MessageInfo
) : (Long) -> Unit {
    override fun invoke(l: Long) {
        // l is an end time in seconds; a zero or past value gives a negative difference, so not
        // muted.
        val muteTime = l - System.currentTimeMillis() / 1000
        activity.mIsMute = muteTime > 0
        activity.mViewModel.loadSquareAvatarMenu {
            when (it) {
                // 查看个人主页
                1012 -> PersonalCenterActivity.actionStart(
                    activity,
                    messageInfo.fromUser.toInt()
                )
            }
        }
    }
}
