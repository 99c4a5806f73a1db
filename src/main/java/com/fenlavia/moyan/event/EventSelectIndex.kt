package com.fenlavia.moyan.event

/**
 * @Description: 筛选
 */
data class EventSelectIndex(var first: Int, var second: Int)
