/*
 * Inline handler that takes a session status and does nothing with it.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.bean.chat.SessionStatus

inline fun tinyWarnSessionStatusHandler(it: SessionStatus) {}
