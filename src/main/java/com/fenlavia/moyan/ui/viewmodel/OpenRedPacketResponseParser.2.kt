package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.net.ResponseParser

/**
 * 拆红包结果解析
 */
class OpenRedPacketResponseParser : ResponseParser<Int>()
