/*
 * Parser that reads the red envelope check reply as a Boolean.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.net.ResponseParser

class QueryChatRedPacketStatusResponseParser : ResponseParser<Boolean>()
