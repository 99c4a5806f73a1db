package com.fenlavia.moyan.bean

/**
 * The backend envelope. Code 0 means success; otherwise message tells why.
 */
data class BaseResponse<T>(
    val code: Int,
    val message: String?,
    val data: T?
)
