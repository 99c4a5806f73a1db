/*
 * Wraps OrderFuncUtils.finishFunc as a reusable no-argument function object.
 */
package com.fenlavia.moyan.rtmtutorial

import com.fenlavia.moyan.utils.queue.OrderFuncUtils

object FinishOrderAction : () -> Unit {
    override fun invoke() {
        OrderFuncUtils.finishFunc()
    }
}
