/*
 * Runs showGuardAnim on the stored push data, passing FinishOrderAction in as its argument.
 */
package com.fenlavia.moyan.rtmtutorial

import com.fenlavia.moyan.bean.push.GuardPushData
import com.fenlavia.moyan.kt.showGuardAnim

class ShowGuardAnimAction(private val data: GuardPushData) : () -> Unit {
    override fun invoke() {
        data.showGuardAnim(FinishOrderAction)
    }
}
