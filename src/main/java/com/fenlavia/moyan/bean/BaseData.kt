/*
 * Immutable record of a code, a message, a Long data value and Long timestamps.
 */
package com.fenlavia.moyan.bean

data class BaseData(
    val code: Int,
    val message: String,
    val data: Long,
    val timestamps: Long
)
