package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.net.ResponseParser

/** 修改语音聊天室请求的响应解析器。 */
class EditVoiceRoomResponseParser : ResponseParser<Any>()
