package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.bean.BasePageResponse
import com.fenlavia.moyan.bean.chat.FollowData
import com.fenlavia.moyan.net.ResponseParser

/**
 * Pins the parse target to a BasePageResponse page of FollowData items.
 */
class FollowPageParser : ResponseParser<BasePageResponse<FollowData>>()
