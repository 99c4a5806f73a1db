/*
 * On an avatar click, sets the activity's mute flag, then requests family management authority
 * with params and opens the message sender's profile only when the result is 1012.
 */
package com.fenlavia.moyan.ui.activity.chat

import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo
import com.fenlavia.moyan.ui.activity.mine.PersonalCenterActivity

internal class FamilyAvatarClickHandler(
    private val activity: BaseGroupActivity,
    private val params: HashMap<String, Any?>,
    private val messageInfo: MessageInfo
) : (Long) -> Unit {
    override fun invoke(l: Long) {
        // l is a mute end time in seconds: now+60 gives 60, so muted; a past or zero time is
        // negative, so not muted.
        val muteTime = l - System.currentTimeMillis() / 1000
        activity.mIsMute = muteTime > 0
        activity.mViewModel.getMyFamilyManageAuthority(params) {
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
