package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.bean.live.LiveCondition
import com.fenlavia.moyan.net.ResponseParser

/**
 * 处理直播条件结果
 */
class LiveConditionResponseParser : ResponseParser<LiveCondition>()
