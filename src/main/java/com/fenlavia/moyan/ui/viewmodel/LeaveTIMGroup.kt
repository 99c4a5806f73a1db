package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.net.ResponseParser
import java.net.ConnectException
import rxhttp.retry
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

/**
 * 离开频道
 */
suspend fun leaveTIMGroup(groupId: String, callBack: (success: Boolean) -> Unit) {
    RxHttp
        .get("api/app/group/leaveGroup")
        .add("groupId", groupId)
        .toParser(object : ResponseParser<Any>() {})
        // 连接异常时最多重试 2 次，间隔 1000 毫秒
        .retry(2, 1000) { it is ConnectException }
        .await()
    // Always passes true; a failure left after the retries throws first, so false never arrives.
    callBack.invoke(true)
}
