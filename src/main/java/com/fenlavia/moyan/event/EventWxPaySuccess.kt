package com.fenlavia.moyan.event

/** The WeChat payment result: errCode 0 paid, -1 failed, -2 cancelled. */
data class EventWxPaySuccess(val errCode: Int)
