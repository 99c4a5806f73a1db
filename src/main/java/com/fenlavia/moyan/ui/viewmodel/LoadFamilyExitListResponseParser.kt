package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.bean.BasePageResponse
import com.fenlavia.moyan.bean.family.FamilyExitInfo
import com.fenlavia.moyan.net.ResponseParser

/**
 * 申请退出列表加载
 */
class LoadFamilyExitListResponseParser : ResponseParser<BasePageResponse<FamilyExitInfo>>()
