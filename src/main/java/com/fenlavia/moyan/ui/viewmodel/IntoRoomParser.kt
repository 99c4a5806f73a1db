/*
 * Parser for responses read as Any; all of its behavior comes from ResponseParser.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.net.ResponseParser

class IntoRoomParser : ResponseParser<Any>() {
}
