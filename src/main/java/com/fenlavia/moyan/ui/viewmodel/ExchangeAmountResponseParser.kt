/*
 * ResponseParser subclass typed to Any that adds no members of its own.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.net.ResponseParser

class ExchangeAmountResponseParser : ResponseParser<Any>()
