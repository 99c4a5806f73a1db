/*
 * Callback whose only action is calling GiftPlayFuncUtils.finishFunc().
 */
package com.fenlavia.moyan.kt

import com.fenlavia.moyan.utils.queue.GiftPlayFuncUtils

object ShowGiftPlayTaskQueenFinish : () -> Unit {
    override fun invoke() {
        GiftPlayFuncUtils.finishFunc()
    }
}
