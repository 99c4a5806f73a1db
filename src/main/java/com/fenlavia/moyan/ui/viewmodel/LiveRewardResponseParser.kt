package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.bean.chat.AckGiftCombo
import com.fenlavia.moyan.net.ResponseParser

/** 直播打赏响应解析。 */
class LiveRewardResponseParser : ResponseParser<AckGiftCombo>()
