package com.fenlavia.moyan.bean.family

/**
 * 申请方式：freeJoin 为 true 时申请即加入，否则需管理审核。
 */
data class FamilyApplyConfigInfo(
    var freeJoin: Boolean = false
)
