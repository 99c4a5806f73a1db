package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.net.ResponseParser

/** 解散家族请求的响应解析器。 */
class DismissFamilyResponseParser : ResponseParser<Any>()
