package com.fenlavia.moyan.bean.chat

/**
 * A red packet the server created: its id and greeting.
 */
data class SendRedPacketData(var id: String = "", var title: String = "")
