/*
 * Parses the group/redPacket response into a String, adding nothing to ResponseParser.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.net.ResponseParser

class SendRedPacketParser:  ResponseParser<String>()
