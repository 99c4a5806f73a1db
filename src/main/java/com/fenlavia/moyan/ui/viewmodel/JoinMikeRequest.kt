/*
 * Asks to take the given mike, then marks the view model's join result as successful.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.net.ResponseParser
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

suspend fun joinMikeRequest(mikeId: Int, model: VoiceChatRoomViewModel) {
    RxHttp.get("wangsheng-voicechat/voiceChatMike/takeMike").add("mikeId", mikeId)
        .toParser(object : ResponseParser<Unit?>() {}).await()
    // Runs only after await returns, and must run on the main thread because it sets the LiveData
    // value.
    model.joinMikeResult.value = Result.success(Unit)
}
