package com.fenlavia.moyan.bean.family

/**
 * 家族通知：待处理的入族申请数。
 */
data class FamilyNoticeInfo(
    var applyNum: Int = 0
)
