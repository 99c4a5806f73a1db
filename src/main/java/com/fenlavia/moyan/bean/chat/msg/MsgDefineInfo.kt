package com.fenlavia.moyan.bean.chat.msg

/**
 * A message as the server defines it after pm/sendMsg: its type, payload (msg), price and the notices shown
 * under it on the sender's side, the receiver's side or both. msg has no default: where a payload is sent
 * bare (no msg), Gson leaves it null and its readers parse the outer data instead.
 */
data class MsgDefineInfo(
    var type: Int = 0,
    var msg: Any,
    var pricePay: Int = 0,
    var byUserLevel: Int = 0,
    var receiver: String = "",
    var leftNotice: MutableList<MsgChildInfo>? = null,
    var rightNotice: MutableList<MsgChildInfo>? = null,
    var bothNotice: MutableList<MsgChildInfo>? = null
)
