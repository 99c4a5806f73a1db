package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.bean.live.LiveIndexData
import com.fenlavia.moyan.net.ResponseParser

/**
 * 推荐直播间列表
 */
class LiveRecommendListParser : ResponseParser<List<LiveIndexData>>()
