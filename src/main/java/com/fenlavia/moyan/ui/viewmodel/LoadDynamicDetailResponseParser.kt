package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.bean.dynamic.Dynamic
import com.fenlavia.moyan.net.ResponseParser

//加载动态详情
class LoadDynamicDetailResponseParser : ResponseParser<Dynamic>()
