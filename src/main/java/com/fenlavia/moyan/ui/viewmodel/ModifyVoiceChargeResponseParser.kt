/*
 * A private parser that inherits all of its parsing behaviour from ResponseParser.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.net.ResponseParser

private class ModifyVoiceChargeResponseParser : ResponseParser<Any>()
