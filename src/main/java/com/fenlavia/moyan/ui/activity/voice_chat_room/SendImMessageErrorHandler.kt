/*
 * Shows a toast with the message, or a fixed fallback text.
 */
package com.fenlavia.moyan.ui.activity.voice_chat_room

import com.fenlavia.moyan.kt.showCenterToast

val SendImMessageErrorHandler = { it: Throwable ->
    showCenterToast(it.message ?: "发送消息失败" )
}
