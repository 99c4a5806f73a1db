/*
 * Shared Boolean lambda that ignores its success flag and does nothing.
 */
package com.fenlavia.moyan.tencent

object SetFriendInfoNoOp : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
    }

}
