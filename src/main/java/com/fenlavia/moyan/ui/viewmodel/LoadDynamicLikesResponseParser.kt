package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.bean.dynamic.Dynamic
import com.fenlavia.moyan.net.ResponseParser

//加载点赞动态列表
class LoadDynamicLikesResponseParser : ResponseParser<List<Dynamic>>()
