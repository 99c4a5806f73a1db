/*
 * Holds an avatar, a name and four integer profile values, all mutable.
 */
package com.fenlavia.moyan.bean

data class FamilyDetailInfo(
    var avatar: String,
    var name: String,
    var certificate: Int,
    var age: Int,
    var gender: Int,
    var level: Int
)
