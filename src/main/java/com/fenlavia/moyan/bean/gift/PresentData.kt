package com.fenlavia.moyan.bean.gift

/** The gift list of the panel: ordinary gifts and exclusive gifts. */
data class PresentData(
    var ordinaryGifts: List<GiftInfo> = listOf(),
    var exclusiveGift: List<GiftInfo> = listOf()
)
