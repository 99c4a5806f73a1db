/*
 * Posts the given params as a JSON body to the red packet endpoint, parses the reply as
 * SendRedPacketData and hands it to the callback once the request completes.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.bean.chat.SendRedPacketData
import java.net.UnknownHostException
import rxhttp.retry
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toResponse

/**
 * 发送红包
 */
suspend fun GroupChatViewModel.`groupChatViewModelSendRedPacket`(callBack: (SendRedPacketData?) -> Unit, params: HashMap<String, Any?>) {
    // The request is retried up to two more times, one second apart, but only when the host name
    // cannot be resolved.
    val data = RxHttp.postJson("api/app/redPacket/pack")
                .addAll(params)
                .toResponse<SendRedPacketData>()
                .retry(2, 1000, { it is UnknownHostException })
                .await()
    // Runs only if await returns; a failed request throws before the callback is reached.
    `callBack`(data)
}
