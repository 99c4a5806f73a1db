/*
 * Sets the decoded type for two red-packet responses: LiveOpenRedPacketData for the task packet,
 * and an Int for the rain packet.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.bean.live.LiveOpenRedPacketData
import com.fenlavia.moyan.net.ResponseParser

internal class OpenRedPacketResponseParser : ResponseParser<LiveOpenRedPacketData>()

/**
 * 拆红包结果解析 (the rain red packet's amount)
 */
class OpenRainRedPacketResponseParser : ResponseParser<Int>()
