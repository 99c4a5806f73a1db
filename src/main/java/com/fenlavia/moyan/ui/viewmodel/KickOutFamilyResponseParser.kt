package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.net.ResponseParser

/**
 * 踢出成员数据接收类
 */
class KickOutFamilyResponseParser : ResponseParser<Any>()
