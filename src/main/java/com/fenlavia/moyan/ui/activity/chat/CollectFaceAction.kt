/*
 * After a face is collected, posts a RefreshPageEvent with code 1051 on the default EventBus, then
 * shows a centered success toast.
 */
package com.fenlavia.moyan.ui.activity.chat

import com.fenlavia.moyan.event.RefreshPageEvent
import com.fenlavia.moyan.kt.showCenterToast

import org.greenrobot.eventbus.EventBus

/**
 * 收藏表情成功后的处理
 */
object CollectFaceAction : () -> Unit {
    override fun invoke() {
        EventBus.getDefault().post(RefreshPageEvent(1051))
        showCenterToast("收藏成功")
    }
}
