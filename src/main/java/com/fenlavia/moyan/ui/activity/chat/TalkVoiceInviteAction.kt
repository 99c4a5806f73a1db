/*
 * When invoked, asks the view model to insert a local voice-invitation message for this chat,
 * using the chat id converted with toInt. The result flag is ignored.
 */
package com.fenlavia.moyan.ui.activity.chat

/**
 * 语音通话本地消息插入
 */
class TalkVoiceInviteAction(
    private val activity: BaseSingleChatActivity
) : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        activity.mViewModel.localVoiceInvitationSend(activity.mChatInfo.id.toInt())
    }

}
