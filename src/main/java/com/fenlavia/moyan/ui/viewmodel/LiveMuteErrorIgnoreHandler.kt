/*
 * Error handler that accepts any throwable and does nothing with it.
 */
package com.fenlavia.moyan.ui.viewmodel

/**
 * 禁言
 */
object LiveMuteErrorIgnoreHandler : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {

    }
}
