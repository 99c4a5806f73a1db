package com.fenlavia.moyan.bean.setting

/** The user's charge settings: answering switches, the current prices and the prices one may pick. */
data class ChargeSetting(
    var voiceInvisible: Boolean = false,
    var videoInvisible: Boolean = false,
    var videoPrice: Int = 0,
    var voicePrice: Int = 0,
    var pmPrice: Int = 0,
    var videoPriceList: List<ChargePrice> = emptyList(),
    var voicePriceList: List<ChargePrice> = emptyList(),
    var pmPriceList: List<ChargePrice> = emptyList()
)
