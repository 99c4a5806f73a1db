/*
 * Wraps a callback as a Throwable handler, forwarding each error to it unchanged.
 */
package com.fenlavia.moyan.ui.viewmodel

/**
 * 加入家族失败
 */
class JoinFamilyErrorHandler(private val callBack: (Throwable) -> Unit) :
    (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
        callBack(t)
    }
}
