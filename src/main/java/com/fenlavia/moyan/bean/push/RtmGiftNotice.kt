package com.fenlavia.moyan.bean.push

/** A gift animation to play (RTM notice 47). */
data class RtmGiftNotice(var giftAnim: String? = null)
