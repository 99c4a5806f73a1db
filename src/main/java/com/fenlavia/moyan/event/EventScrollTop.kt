package com.fenlavia.moyan.event

/**
 * 滑动到顶部
 */
data class EventScrollTop(var index: Int)
