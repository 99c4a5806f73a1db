/*
 * Singleton callback that tells OrderFuncUtils the current queued function has finished.
 */
package com.fenlavia.moyan.ui.activity.chat

import com.fenlavia.moyan.utils.queue.OrderFuncUtils

/**
 * Description: 用户进场动画结束回调
 */
object UserEnterFinishCallback : () -> Unit {

    override fun invoke() {
        OrderFuncUtils.finishFunc()
    }
}
