/*
 * Posts roomId as JSON to fetch a task red packet and passes the decoded LiveOpenRedPacketData to
 * the callback.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.bean.live.LiveOpenRedPacketData
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

/**
 * 开启红包
 *
 * @property roomId Int?
 */
private class OpenRedPacketRequest(
    private val callBack: (LiveOpenRedPacketData) -> Unit, private val roomId: Int?
) {

    suspend fun run() {
        // This request has no retry step, so any failure is thrown from await and the callback is
        // skipped.
        RxHttp.postJson("wangsheng-live/live/getTaskRedPacket").add("roomId", roomId)
            .toParser(OpenRedPacketResponseParser()).await().apply(callBack)//领取红包
    }

}
