package com.fenlavia.moyan.event

/**
 * @Description 支付结果通知
 */
data class EventPaySuccess(var payType: Int)
