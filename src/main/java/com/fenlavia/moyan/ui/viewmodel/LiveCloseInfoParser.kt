package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.bean.live.LiveCloseInfo
import com.fenlavia.moyan.net.ResponseParser

/**
 * 直播关闭信息
 */
class LiveCloseInfoParser : ResponseParser<LiveCloseInfo>()
