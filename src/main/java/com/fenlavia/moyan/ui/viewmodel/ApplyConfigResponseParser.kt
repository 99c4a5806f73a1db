/*
 * A parser typed to Any that takes all its behaviour from ResponseParser.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.net.ResponseParser

class ApplyConfigResponseParser : ResponseParser<Any>()
