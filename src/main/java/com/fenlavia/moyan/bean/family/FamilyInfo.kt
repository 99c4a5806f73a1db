package com.fenlavia.moyan.bean.family

import java.io.Serializable

/**
 * 家族信息。role 是当前用户在该家族的身份（FamilyModel.FamilyRole），status 1 为正常；
 * canCreateCount 大于 0 的是家族大厅里“还可创建/加入”的占位页。
 */
data class FamilyInfo(
    var familyId: Int = 0,
    var imId: String = "",
    var rtmChannelId: String = "",
    var name: String = "",
    var avatar: String = "",
    var notice: String = "",
    var role: Int = 0,
    var status: Int = 1,
    var statusText: String = "",
    var level: Int = 0,
    var icon: String = "",
    var frame: String = "",
    var familyNumber: String = "",
    var familyNumberIcon: String = "",
    var currentMember: Int = 0,
    var totalMember: Int = 0,
    var contributionMember: Long = 0,
    var upgradeExperience: Int = 0,
    var weekRank: Int = 0,
    var totalRank: Int = 0,
    var familyMemberList: MutableList<FamilyMemberInfo> = mutableListOf(),
    var canCreateCount: Int = 0
) : Serializable
