package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.bean.live.LiveMsgInfo
import com.fenlavia.moyan.net.ResponseParser

/** 直播消息响应解析。 */
class LiveMsgResponseParser : ResponseParser<LiveMsgInfo>()
