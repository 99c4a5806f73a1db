/*
 * Parser for a response whose data is a PresentInfo list, adding nothing to ResponseParser.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.bean.gift.PresentInfo
import com.fenlavia.moyan.net.ResponseParser

class PresentListParser : ResponseParser<List<PresentInfo>>() {
}
