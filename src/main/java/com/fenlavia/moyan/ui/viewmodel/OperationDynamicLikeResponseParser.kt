package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.bean.dynamic.DynamicData
import com.fenlavia.moyan.net.ResponseParser

//点赞
class OperationDynamicLikeResponseParser : ResponseParser<DynamicData>()
