package com.fenlavia.moyan.bean

/**
 * One page of a list. hasMore is false on the last page; totalRecord counts all pages.
 */
data class BasePageResponse<T>(
    val records: List<T> = emptyList(),
    val hasMore: Boolean = false,
    val totalRecord: Int = 0
)
