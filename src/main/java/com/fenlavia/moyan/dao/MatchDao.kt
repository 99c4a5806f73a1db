package com.fenlavia.moyan.dao

import org.litepal.crud.LitePalSupport

/** The user's speed-match filter: age range and whether to match again after a call. */
data class MatchDao(
    var userId: Int = 0,
    var maxAge: Int = 60,
    var minAge: Int = 18,
    var continuity: Boolean = false
) : LitePalSupport()
