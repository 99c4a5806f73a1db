/*
 * When invoked, asks the view model to insert a local video-invitation message for this chat,
 * using the chat id converted with toInt. The result flag is ignored.
 */
package com.fenlavia.moyan.ui.activity.chat

/**
 * 视频通话本地消息插入
 */
class TalkVideoInviteAction(
    private val activity: BaseSingleChatActivity
) : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        activity.mViewModel.localVideoInvitationSend(activity.mChatInfo.id.toInt())
    }

}
