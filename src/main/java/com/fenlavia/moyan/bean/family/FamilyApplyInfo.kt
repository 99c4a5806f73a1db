package com.fenlavia.moyan.bean.family

/**
 * 入族申请。status 0 待处理，1 已同意，2 已拒绝，3 已失效；selected 为批量管理时的勾选。
 */
data class FamilyApplyInfo(
    var applyId: Int = 0,
    var userId: Int = 0,
    var nickName: String = "",
    var avatar: String = "",
    var gender: Int = 0,
    var age: Int = 0,
    var vipIcon: String = "",
    var verified: Boolean = false,
    var status: Int = 0,
    var selected: Boolean = false
)
