/*
 * Singleton no-argument lambda that does nothing when invoked.
 */
package com.fenlavia.moyan.tencent

object SendTalkNoOp : () -> Unit {
    override fun invoke() {
    }
}
