/*
 * Resets the activity's current gift to null through the wrapped observer.
 */
package com.fenlavia.moyan.ui.activity.chat

/**
 * 当发送完成
 */
class ClearCurrentGiftAction(
    private val observer: GiftSendObserver
) : () -> Unit {
    override fun invoke() {
        observer.activity.mCurrentGiftData = null
    }
}
