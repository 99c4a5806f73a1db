/*
 * Declares a String response parser and a retry test that accepts only connection errors.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.net.ResponseParser
import java.net.ConnectException

class SendRedPacketParser : ResponseParser<String>()

suspend fun sendRedPacketRetryPredicate(e: Throwable): Boolean{
    return e is ConnectException
}
