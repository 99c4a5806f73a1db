/*
 * A callback that accepts any result, including null, and does nothing.
 */
package com.fenlavia.moyan.ui.viewmodel

val liveKickOutEmpty = { it: Any? -> }
