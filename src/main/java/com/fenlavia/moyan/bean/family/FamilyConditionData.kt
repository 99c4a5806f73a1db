package com.fenlavia.moyan.bean.family

/**
 * 创建家族的条件（错误 1060~1062 的 data）：标题与各项条件。
 */
data class FamilyConditionData(
    var title: String = "",
    var list: MutableList<FamilyConditionItem> = mutableListOf()
)
