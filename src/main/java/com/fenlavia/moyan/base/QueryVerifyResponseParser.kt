/*
 * Declares a ResponseParser subclass whose result type is Int.
 */
package com.fenlavia.moyan.base

import com.fenlavia.moyan.net.ResponseParser

class QueryVerifyResponseParser : ResponseParser<Int>()
