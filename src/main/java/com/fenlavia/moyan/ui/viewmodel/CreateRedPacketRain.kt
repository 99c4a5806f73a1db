/*
 * Sends a JSON post creating a red packet with type 5, the amount and imId, then runs callback.
 */
package com.fenlavia.moyan.ui.viewmodel

import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

suspend fun createRedPacketRain(
    amount: Int,
    imId: String,
    callback: () -> Unit
) {
    RxHttp
        .postJson("api/app/redPacket/pack")
        .add("type", 5)
        .add("amount", amount)
        .add("imId", imId)
        .toParser(CreateRedPacketRainResponseParser())
        .await()
    // Skipped if await throws.
    callback()
}
