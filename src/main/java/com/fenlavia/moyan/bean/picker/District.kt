package com.fenlavia.moyan.bean.picker

/** A district of a city; level 3 = district; agencyCode is its area code (0 = none). */
data class District(var id: Int = 0, var parentId: Int = 0, var level: Int = 3, var name: String = "", var agencyCode: Int = 0) {
    override fun toString() = name
}
