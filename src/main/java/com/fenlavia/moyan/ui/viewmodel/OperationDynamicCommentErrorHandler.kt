/*
 * Error callback object that reports a Throwable to the user as a centered toast.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.kt.getMsg
import com.fenlavia.moyan.kt.showCenterToast

//评论
object OperationDynamicCommentErrorHandler :
    (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        // The text comes from getMsg, converted with toString before display.
        showCenterToast(getMsg(it).toString())
    }
}
