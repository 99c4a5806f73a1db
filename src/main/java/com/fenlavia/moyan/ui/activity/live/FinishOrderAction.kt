/*
 * Exposes OrderFuncUtils.finishFunc as a singleton no-argument callback value.
 */
package com.fenlavia.moyan.ui.activity.live

import com.fenlavia.moyan.utils.queue.OrderFuncUtils

object FinishOrderAction : () -> Unit {

    override fun invoke() {
        OrderFuncUtils.finishFunc()
    }
}
