package com.fenlavia.moyan.bean.live

/** A live room red packet: created for a watcher (envelopeId), then opened for amount coins. */
data class LiveOpenRedPacketData(
    var envelopeId: Int = 0,
    var canGet: Boolean = false,
    var amount: Int = 0,
    var content: String = "",
    var from: String = ""
)
