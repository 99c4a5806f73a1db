package com.fenlavia.moyan.net

/**
 * A request the backend refused: [code] is the envelope's code (or the HTTP status), and the message is
 * the envelope's message. Read through the kt extensions getCode()/getMsg() or code/msg.
 */
class ApiException(val code: Int, message: String?) : Exception(message)
