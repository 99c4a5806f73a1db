/*
 * Declares a ResponseParser subclass whose result type is Any.
 */
package com.fenlavia.moyan.base

import com.fenlavia.moyan.net.ResponseParser

class QueryPayResponseParser : ResponseParser<Any>()
