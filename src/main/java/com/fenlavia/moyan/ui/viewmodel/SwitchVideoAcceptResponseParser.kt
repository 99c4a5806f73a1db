/*
 * The parser passed to toParser by switchVideoAccept; everything else comes from ResponseParser.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.net.ResponseParser

internal class SwitchVideoAcceptResponseParser : ResponseParser<Any>()
