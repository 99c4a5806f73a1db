/*
 * Holds avatar, name, notice and gender, plus a read-only memberNum.
 */
package com.fenlavia.moyan.bean

data class FamilySearchInfo(
    var avatar: String,
    var name: String,
    val memberNum: Int,
    var notice: String,
    var gender: Int
)
