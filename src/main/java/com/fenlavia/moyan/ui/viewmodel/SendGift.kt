/*
 * Posts a gift reward request as a JSON body of six fields and publishes the parsed
 * acknowledgement to the view model's gift result.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.bean.chat.AckGiftCombo
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toResponse

internal suspend fun sendGift(
    model: VoiceChatRoomViewModel,
    toUserIds: String,
    warehouseId: String,
    qty: Int,
    have: Boolean,
    times: Int,
    roomId: Int,
) {
    val payload = RxHttp.postJson("wangsheng-voicechat/voiceChatRoom/reward")
        .add("toUserIds", toUserIds)
        .add("warehouseId", warehouseId)
        .add("qty", qty)
        .add("have", have)
        .add("times", times)
        .add("roomId", roomId)
        .toResponse<AckGiftCombo>()
        .await()
    // Only success is posted here; a failed request throws from await and reaches the caller
    // instead. LiveData's setValue must run on the main thread.
    model.sendGiftResult.setValue(Result.success(payload))
}
