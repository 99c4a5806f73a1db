/*
 * A do-nothing callback object; invoking it has no effect.
 */
package com.fenlavia.moyan.kt

object ShowCarAnimationInWindowNoOp : () -> Unit {
    override fun invoke() {}
}
