package com.fenlavia.moyan.ui.viewmodel

/**
 * Swallows the throwable; nothing is logged or rethrown.
 */
val liveKickOutErrorHandler = { it: Throwable ->
}
