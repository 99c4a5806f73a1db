package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.bean.live.LiveIndexData
import com.fenlavia.moyan.net.ResponseParser

/**
 * 关注列表
 */
class LiveFollowListParser : ResponseParser<List<LiveIndexData>>()
