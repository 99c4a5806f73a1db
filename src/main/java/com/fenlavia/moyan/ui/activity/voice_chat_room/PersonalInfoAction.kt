/*
 * Maps a tapped authority code from a user's info panel to one room action. Codes 1 to 9 send
 * moderation requests through the activity's view model for audienceId: set or remove manager, mic
 * ban, invite to or clear off the mic, mute, and kick. Codes 10 to 15 act on the profile through
 * userId and userInfo: mention, homepage, private chat, follow, unfollow and report. Code 16
 * leaves the mic using only the activity's roomId. Invite, mute and kick failures come back
 * through callbacks that show a toast.
 */
package com.fenlavia.moyan.ui.activity.voice_chat_room

import com.fenlavia.moyan.bean.chat.ChatInfo
import com.fenlavia.moyan.bean.live.PersonalUserInfo
import com.fenlavia.moyan.kt.showCenterToast
import com.fenlavia.moyan.ui.activity.chat.ChatSingleActivity
import com.fenlavia.moyan.ui.activity.mine.PersonalCenterActivity
import com.fenlavia.moyan.ui.activity.setting.ComplaintActivity

/**
 * audienceId is used only by the moderation codes, and userId only by the profile codes, so a
 * caller must pass both ids correctly.
 */
class PersonalInfoAction(
    val activity: VoiceChatRoomActivity,
    private val audienceId: Int,
    private val userId: Int
) : (PersonalUserInfo, Int) -> Unit {
    override fun invoke(userInfo: PersonalUserInfo, authorityId: Int) {
        // There is no else branch, so any code outside 1 to 16, including 0 or a negative value,
        // does nothing.
        when (authorityId) {
            1 -> {
                // 设为管理员
                activity.mViewModel.setManager(audienceId, true)
            }
            2 -> {
                // 取消管理员
                activity.mViewModel.setManager(audienceId, false)
            }
            3 -> {
                // 禁麦
                activity.mViewModel.closeMike(audienceId, true)
            }
            4 -> {
                // 取消禁麦
                activity.mViewModel.closeMike(audienceId, false)
            }
            5 -> {
                // 邀请上麦
                activity.mViewModel.inviteTakeMike(audienceId) { e: Throwable ->
                    showCenterToast(e.message)
                }
            }
            6 -> {
                // 抱下麦
                activity.mViewModel.clearMike(audienceId)
            }
            // On failure, the exception message is shown, or a fixed fallback text if the message
            // is null.
            7 -> {
                // 禁言
                activity.mViewModel.muteUser(audienceId, true) { e: Throwable ->
                    showCenterToast(e.message ?: "操作失败")
                }
            }
            8 -> {
                // 取消禁言
                activity.mViewModel.muteUser(audienceId, false) { e: Throwable ->
                    showCenterToast(e.message ?: "操作失败")
                }
            }
            9 -> {
                // 踢出房间
                activity.mViewModel.kickOutUser(audienceId) { e: Throwable ->
                    showCenterToast(e.message ?: "操作失败")
                }
            }
            // The mention is built from the display name, not from either id.
            10 -> {
                // @ta
                activity.atUser(userInfo.name)
            }
            11 -> {
                //主页
                PersonalCenterActivity.actionStart(activity, userId)
            }
            // The chat target id is userId as a decimal string, for example 42 becomes "42".
            12 -> {
                // 发私信
                ChatSingleActivity.actionStart(
                    activity, chatInfo = ChatInfo(
                        chatName = userInfo.name,
                        id = userId.toString()
                    )
                )
            }
            13 -> {
                // 关注
                activity.mViewModel.follow(userId)
            }
            14 -> {
                // 取关
                activity.mViewModel.unFollow(userId)
            }
            15 -> {
                // 举报
                ComplaintActivity.actionStart(
                    activity = activity,
                    source = ComplaintActivity.Companion.ComplaintSource.PERSONAL.source,
                    userId = userId
                )
            }
            // This passes only activity.roomId and ignores both constructor ids.
            16 -> {
                // 下麦
                activity.mViewModel.leaveMike(activity.roomId)
            }
        }
    }
}
