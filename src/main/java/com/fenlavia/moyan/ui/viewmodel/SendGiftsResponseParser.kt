package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.net.ResponseParser

/** 发送礼物响应解析。 */
class SendGiftsResponseParser : ResponseParser<Any>()
