package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.net.ResponseParser

/**
 * *修改静谧模式响应数据处理器
 */
internal class UpdateMuteResponseParser : ResponseParser<Any>()
