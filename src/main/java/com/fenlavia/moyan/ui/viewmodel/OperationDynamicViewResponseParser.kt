package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.bean.dynamic.Dynamic
import com.fenlavia.moyan.net.ResponseParser

//动态查看
class OperationDynamicViewResponseParser : ResponseParser<Dynamic>()
