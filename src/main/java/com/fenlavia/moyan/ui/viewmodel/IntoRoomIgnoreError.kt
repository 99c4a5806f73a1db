package com.fenlavia.moyan.ui.viewmodel

/**
 * Stateless singleton, so one shared instance can serve every caller.
 */
object IntoRoomIgnoreError : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        // Errors are deliberately ignored.
    }
}
