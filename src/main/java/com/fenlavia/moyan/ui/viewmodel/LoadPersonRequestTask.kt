/*
 * Fetches a user's mini profile by id, retrying connection failures, and passes the parsed
 * PersonalMiniInfo to the callback.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.bean.person.PersonalMiniInfo
import rxhttp.retry
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

suspend fun loadPersonRequestTask(userId: Int, callBack: (PersonalMiniInfo) -> Unit) {
    RxHttp.get("api/app/index/personal/miniInfo")
        .add("userId", userId)
        .toParser(LoadPersonResponseParser())
        .retry(2, 1000, ::loadPersonRequestRetryPredicate)
        .await()
        .also { callBack.invoke(it) }
}
