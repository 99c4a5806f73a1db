/*
 * ResponseParser subclass typed to Any that declares nothing further.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.net.ResponseParser

class ExchangeVipResponseParser : ResponseParser<Any>()
