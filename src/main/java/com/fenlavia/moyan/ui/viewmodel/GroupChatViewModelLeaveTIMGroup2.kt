/*
 * Error handler that turns any thrown failure into callBack(false).
 */
package com.fenlavia.moyan.ui.viewmodel

class GroupChatViewModelLeaveTIMGroup2(private val callBack: (Boolean) -> Unit) :
    (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        callBack(false)
    }
}
