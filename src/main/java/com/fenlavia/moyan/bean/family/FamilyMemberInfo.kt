package com.fenlavia.moyan.bean.family

import java.io.Serializable

/**
 * 家族成员。role 见 FamilyModel.FamilyRole（-1 为成员列表里的“邀请”格子），
 * muteEndTime 为禁言结束时间（秒），canDelete 表示当前用户可将其踢出。
 */
data class FamilyMemberInfo(
    var userId: Int = 0,
    var nickName: String = "",
    var avatar: String = "",
    var gender: Int = 0,
    var age: Int = 0,
    var vipLevel: Int = 0,
    var vipIcon: String = "",
    var verified: Boolean = false,
    var role: Int = 0,
    var contribution: Long = 0,
    var dayContribution: Long = 0,
    var anchorValue: Long = 0,
    var isHidden: Boolean = false,
    var canDelete: Boolean = false,
    var muteEndTime: Long = 0,
    var selected: Boolean = false
) : Serializable
