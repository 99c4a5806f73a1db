/*
 * Singleton Boolean lambda; invoking it has no effect, whatever the flag.
 */
package com.fenlavia.moyan.tencent

object SetConversationDraftNoOp : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
    }

}
