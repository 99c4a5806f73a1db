package com.fenlavia.moyan.bean.pay

/** A placed order: the channel (type "AliPay" or WeChat), the client order data and its number. */
data class PayInfo(var type: String = "", var data: String = "", var transactionNo: String = "", var payType: Int? = null)
