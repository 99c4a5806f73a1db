/*
 * Applies a mute toggle result to a conversation, where msgAccept true means messages are accepted
 * and mute is off.
 */
package com.fenlavia.moyan.ui.activity.chat

import com.fenlavia.moyan.event.RefreshPageEvent
import com.fenlavia.moyan.kt.showCenterToast
import com.fenlavia.moyan.tencent.TencentManager

import org.greenrobot.eventbus.EventBus

internal class ToggleMuteCallback(private val conversationId: String, private val activity: ChatSettingActivity) : ((Boolean) -> Unit) {
    override fun invoke(msgAccept: Boolean) {
        // The inverted flag goes to setConversationDraft and to the switch, so msgAccept false
        // passes true and checks the switch.
        TencentManager.setConversationDraft(conversationId, !msgAccept)
        // The switch is updated only after the conversation call, and the refresh event is posted
        // last.
        activity.binding.switchSetting.isChecked = !msgAccept
        "${if (msgAccept) "免打扰已关闭" else "免打扰已开启"}".showCenterToast()
        // Tell other pages that the conversation settings changed
        EventBus.getDefault().post(RefreshPageEvent(1008))
    }
}
