/*
 * Accepts a send-success flag and does nothing with it, whatever the outcome.
 */
package com.fenlavia.moyan.ui.activity.chat

/**
 * 发送消息回调
 */
object SendMessageCallback : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {

    }

}
