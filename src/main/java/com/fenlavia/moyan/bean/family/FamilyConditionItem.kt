package com.fenlavia.moyan.bean.family

/**
 * 一项创建条件：status 是否已满足，title 为说明（html）。
 */
data class FamilyConditionItem(
    var status: Boolean = false,
    var title: String = ""
)
