package com.fenlavia.moyan.bean.family

/**
 * 入族条件：joinType 0 所有人可申请，1 按等级；男性需财富等级、女性需魅力等级达到所设值。
 */
data class FamilyJoinConfigInfo(
    var joinType: Int = 0,
    var maleRichLevel: Int = 0,
    var femaleCharmLevel: Int = 0
)
