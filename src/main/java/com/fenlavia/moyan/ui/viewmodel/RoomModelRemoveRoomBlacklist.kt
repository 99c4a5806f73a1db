/*
 * Sends a JSON POST to remove a blacklist entry, adding the current userId to the caller's params,
 * and suspends until the response is parsed.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.dao.MMKVUtils
import com.fenlavia.moyan.net.ResponseParser
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

suspend fun removeRoomBlacklist(params: HashMap<String, Any>, callBack: () -> Unit) {
    RxHttp.postJson("party/black/delete")
        .addAll(params)
        .add("userId", MMKVUtils.userId)
        .setDomainToBaseUrlRoomIfAbsent()
        .toParser(object : ResponseParser<Any>() {})
        .await()
    // Runs only after await returns, so if the request throws, the exception propagates to the
    // caller and callBack is skipped.
    callBack()
}
