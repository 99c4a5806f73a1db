/*
 * Serializable record pairing a user's profile fields with a post; only timeCreated and fileUrls
 * can be reassigned after construction.
 */
package com.fenlavia.moyan.bean

import java.io.Serializable

data class DynamicMessageData(
    val type: Int,
    val age: Int,
    val avatar: String,
    val gender: Int,
    val name: String,
    val userId: Int,
    val verified: Boolean,
    val vipIcon: String,
    //动态相关
    val content: String,
    var timeCreated: String,
    var fileUrls: MutableList<String>,
) : Serializable
