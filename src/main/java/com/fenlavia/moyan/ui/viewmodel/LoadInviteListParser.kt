package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.bean.pk.PkInviteAnchorData
import com.fenlavia.moyan.net.ResponseParser

/**
 * 请求 邀请主播 RxHttp 解析器
 */
class LoadInviteListParser : ResponseParser<List<PkInviteAnchorData>>()
