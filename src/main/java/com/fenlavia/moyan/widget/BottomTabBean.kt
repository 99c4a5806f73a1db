package com.fenlavia.moyan.widget

/**
 * One bottom tab: SVGA played while selected, icon shown otherwise, title and unread badge count.
 */
data class BottomTabBean(val checkIcon: String, val uncheckIcon: Int, val title: String, var badge: Int)
