/*
 * Fetches the voice chat room background list and passes it to callBack. There is no retry, so any
 * failure propagates from await.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.bean.voiceroom.CreateBackgroundInfo
import rxhttp.wrapper.param.RxHttp
import rxhttp.toParser

internal suspend fun requestRoomBackgroundList(
    callBack: (List<CreateBackgroundInfo>) -> Unit
) {
    val backgroundList = RxHttp
        .get("wangsheng-voicechat/voiceChatRoom/backgroundList")
        .toParser<List<CreateBackgroundInfo>>(RoomBackgroundListParser())
        .await()
    callBack.invoke(backgroundList)
}
