package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.bean.ChatDynamic
import kotlinx.coroutines.CoroutineScope
import rxhttp.async
import rxhttp.retry
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

/**
 * 请求服务器，获取用户最新的动态
 * @param scope CoroutineScope 获取网络的作用域
 * @param userId Int 用户id
 * @param callBack Function1<ChatDynamic?, Unit> 接收请求到的ChatDynamic
 */
suspend fun loadUserDynamic(
    scope: CoroutineScope,
    userId: Int,
    callBack: (ChatDynamic?) -> Unit
) {
    RxHttp.get("api/app/post/getLatestPost")
        .add("targetId", userId)
        .toParser(UserDynamicResponseParser())
        .retry(2, 1000, ::userDynamicRetryPredicate)
        .async(scope).let { callBack(it.await()) }
}
