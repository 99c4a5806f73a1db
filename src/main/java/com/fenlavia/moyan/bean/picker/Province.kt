package com.fenlavia.moyan.bean.picker

/** A province of assets/address.json; agencyCode is its area code (0 = none). */
data class Province(var id: Int = 0, var name: String = "", var agencyCode: Int = 0, var cities: List<City> = emptyList()) {
    override fun toString() = name
}
