/*
 * Parses a gift-sending response as AckGiftCombo by giving ResponseParser that type argument and
 * adding no body.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.bean.chat.AckGiftCombo
import com.fenlavia.moyan.net.ResponseParser

class SendGiftResponseParser : ResponseParser<AckGiftCombo>()
