package com.fenlavia.moyan.net

/**
 * A request the backend refused: [code] is the envelope's code (or the HTTP status), and the message is
 * the envelope's message; [data] is the envelope's data as text, if any. Read through the kt extensions
 * getCode()/getMsg()/getData() or code/msg.
 */
class ApiException(val code: Int, message: String?, val data: String? = null) : Exception(message)
