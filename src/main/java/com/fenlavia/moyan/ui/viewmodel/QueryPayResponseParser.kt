/*
 * Parser for the recharge status reply, which it types as Any.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.net.ResponseParser

class QueryPayResponseParser : ResponseParser<Any>()
