package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.bean.BasePageResponse
import com.fenlavia.moyan.bean.family.FamilyInfo
import com.fenlavia.moyan.net.ResponseParser

/**
 * 家族列表数据接收类,分页数据列表
 */
class LoadFamilyListResponseParser : ResponseParser<BasePageResponse<FamilyInfo>>()
