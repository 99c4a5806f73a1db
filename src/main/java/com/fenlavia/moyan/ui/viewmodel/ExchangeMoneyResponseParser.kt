/*
 * ResponseParser subclass with type argument Any and no added members.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.net.ResponseParser

class ExchangeMoneyResponseParser : ResponseParser<Any>()
