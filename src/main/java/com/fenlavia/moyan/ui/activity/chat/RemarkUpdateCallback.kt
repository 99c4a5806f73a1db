/*
 * Applies the result of a remark change on the chat settings screen. On success it shows the new
 * remark and posts a refresh event carrying the user id; on failure it shows a centered toast.
 */
package com.fenlavia.moyan.ui.activity.chat

import com.fenlavia.moyan.event.RefreshPageEvent
import com.fenlavia.moyan.kt.showCenterToast

import org.greenrobot.eventbus.EventBus

internal class RemarkUpdateCallback(private val activity: ChatSettingActivity, private val remark: String) : ((Boolean) -> Unit) {
    override fun invoke(success: Boolean) {
        if (success) {
            activity.binding.tvRemarkName.text = remark
            // Tell other pages that this user's remark changed
            EventBus.getDefault().post(RefreshPageEvent(11000003, activity.mPersonalInfo.userId))
        } else {
            "备注修改失败".showCenterToast()
        }
    }
}
