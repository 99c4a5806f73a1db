package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.bean.BasePageResponse
import com.fenlavia.moyan.bean.chat.FollowData
import com.fenlavia.moyan.net.ResponseParser

// Subclass so the parser can read the response type from its generic superclass.
class FollowPageParser : ResponseParser<BasePageResponse<FollowData>>()
