/*
 * Singleton Boolean lambda that discards whatever result it is given.
 */
package com.fenlavia.moyan.tencent

object SendIMMsgNoOp : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
    }

}
