/*
 * Shows a toast with the message, or a fixed fallback text.
 */
package com.fenlavia.moyan.ui.activity.voice_chat_room

import com.fenlavia.moyan.kt.showCenterToast

val ShowPersonalInfoErrorHandler = { it: Throwable ->
    showCenterToast(it.message ?: "获取权限列表失败" )
}
