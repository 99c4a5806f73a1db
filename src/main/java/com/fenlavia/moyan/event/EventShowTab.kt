package com.fenlavia.moyan.event

/**
 * 显示Tab
 */
data class EventShowTab(var show: Boolean)
