/*
 * Posts PK invite data as a JSON body, parses the reply as Any without any retry, and hands the
 * result to onResult.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.net.ResponseParser
import com.fenlavia.moyan.ui.popup.pk.SendPkData
import com.blankj.utilcode.util.GsonUtils
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

suspend fun sendInviteAnchorPk(
    data: SendPkData,
    onResult: (result: Any?) -> Unit
) {
    RxHttp.postJson("wangsheng-live/pk/inviteAnchor")
        .addAll(GsonUtils.toJson(data))
        .toParser(object : ResponseParser<Any>() {})
        .await()
        .let(onResult)
}
