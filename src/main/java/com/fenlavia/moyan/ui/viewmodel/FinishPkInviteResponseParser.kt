package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.net.ResponseParser

/**
 * 处理结束PK结果
 */
class FinishPkInviteResponseParser : ResponseParser<Any>()
