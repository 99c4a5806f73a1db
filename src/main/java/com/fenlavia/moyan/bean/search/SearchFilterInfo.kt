package com.fenlavia.moyan.bean.search

import java.io.Serializable

/** The search conditions sent to index/searchIndex; -1 / null = not set. */
data class SearchFilterInfo(
    var keyword: String? = null,
    var adCode: String? = null,
    var ageMin: String? = null,
    var ageMax: String? = null,
    var emotional: Int = -1,
    var gender: Int = -1,
    var income: Int = -1,
    var isCohabit: Int = -1,
    var verified: Int = -1
) : Serializable
