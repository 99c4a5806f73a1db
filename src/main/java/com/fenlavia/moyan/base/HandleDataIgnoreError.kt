package com.fenlavia.moyan.base

/**
 * No-op failure callback: invoking it discards the throwable and does nothing else.
 */
internal object HandleDataIgnoreError : (Throwable) -> Unit {
    override fun invoke(e: Throwable) = Unit
}
