package com.fenlavia.moyan.bean.picker

/** A city of a province; agencyCode is its area code (0 = none). */
data class City(var id: Int = 0, var name: String = "", var agencyCode: Int = 0, var districts: List<District> = emptyList()) {
    override fun toString() = name
}
