package com.fenlavia.moyan.kt

import com.fenlavia.moyan.net.ApiException

/**
 * The backend's code for an [ApiException]; -1 for any other failure (no connection, bad data, ...).
 */
val Throwable.code: Int
    get() = (this as? ApiException)?.code ?: -1

/**
 * The backend's message for an [ApiException], otherwise the throwable's own message.
 */
val Throwable.msg: String?
    get() = message

// The same values in the forms callers also use: it.getCode() and getCode(it).
@JvmName("codeOf")
fun Throwable.getCode(): Int = code

@JvmName("msgOf")
fun Throwable.getMsg(): String? = msg

@JvmName("codeOfError")
fun getCode(e: Throwable): Int = e.code

@JvmName("msgOfError")
fun getMsg(e: Throwable): String? = e.msg
