package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.bean.live.LiveIndexData
import com.fenlavia.moyan.net.ResponseParser

/**
 * 热门直播间列表
 */
class LiveHotListParser : ResponseParser<List<LiveIndexData>>()
