package com.fenlavia.moyan.ui.viewmodel

import kotlinx.coroutines.CoroutineScope
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

/**
 * 发起拆红包请求，并通知结果
 */
fun openRedPacketCall(
    redPacketId: Int,
    model: VoiceChatRoomViewModel
): suspend (CoroutineScope) -> Unit = {
    val amount = RxHttp.get("api/app/redPacket/unpackRain")
        .add("redPacketId", redPacketId)
        .toParser(OpenRainRedPacketResponseParser())
        .await()
    model.openRedPacketResult.value = Result.success(amount)
}
