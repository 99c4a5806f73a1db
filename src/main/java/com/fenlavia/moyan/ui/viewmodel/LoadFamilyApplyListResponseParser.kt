package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.bean.BasePageResponse
import com.fenlavia.moyan.bean.family.FamilyApplyInfo
import com.fenlavia.moyan.net.ResponseParser

/**
 * 申请加入家族列表分页数据接收类
 */
class LoadFamilyApplyListResponseParser :
    ResponseParser<BasePageResponse<FamilyApplyInfo>>()
