package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.net.ResponseParser

/**
 * 游客模式信息提交响应数据处理器
 */
internal class TouristModeResponseParser : ResponseParser<Any>()
