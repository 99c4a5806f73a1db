/*
 * An inert `() -> Unit` singleton; calling it performs no work.
 */
package com.fenlavia.moyan.kt

object ShowGiftAnimationInWindowEmpty : () -> Unit {
    override fun invoke() {}
}
