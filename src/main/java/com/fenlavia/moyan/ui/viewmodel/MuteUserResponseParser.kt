package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.net.ResponseParser

/**
 * 封麦结果解析类
 */
class MuteUserResponseParser : ResponseParser<Unit>()
