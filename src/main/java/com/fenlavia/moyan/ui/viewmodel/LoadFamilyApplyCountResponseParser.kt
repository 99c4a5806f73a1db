package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.bean.family.FamilyNoticeInfo
import com.fenlavia.moyan.net.ResponseParser

/**
 * 家族申请数量数据接收类
 */
class LoadFamilyApplyCountResponseParser : ResponseParser<FamilyNoticeInfo>()
