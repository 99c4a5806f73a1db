/*
 * Completion callback for the do-not-disturb toggle: it ignores its Boolean argument, shows a
 * toast chosen from the captured flag, then posts a page refresh event.
 */
package com.fenlavia.moyan.ui.activity.chat

import com.fenlavia.moyan.event.RefreshPageEvent
import com.fenlavia.moyan.kt.showCenterToast

import org.greenrobot.eventbus.EventBus

class ConversationDraftCallback(
    private val msgAccept: Boolean
) : (Boolean) -> Unit {

    override fun invoke(it: Boolean) {
        // A false msgAccept yields the "enabled" toast and true yields "disabled", whether or not
        // the call succeeded.
        showCenterToast(
            if (!msgAccept) "免打扰已开启" else "免打扰已关闭"
        )
        EventBus.getDefault().post(
            RefreshPageEvent(
                1008
            )
        )
    }
}
