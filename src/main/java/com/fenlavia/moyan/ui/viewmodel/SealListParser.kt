/*
 * Parser for a response whose data is a SealInfo list, adding nothing to ResponseParser.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.bean.gift.SealInfo
import com.fenlavia.moyan.net.ResponseParser

class SealListParser : ResponseParser<List<SealInfo>>() {
}
