package com.fenlavia.moyan.bean.chat

import java.io.Serializable

/**
 * An invitation to join a family (custom message 351); text holds %s where the family link goes.
 */
data class FamilyInviteData(
    var familyName: String = "",
    var familyId: Int = 0,
    var text: String? = null,
    var timestamp: Long = 0,
    var id: Int = 0
) : Serializable
