/*
 * Posts the invite id to finish a PK and hands the parsed reply to onResult.
 */
package com.fenlavia.moyan.ui.viewmodel

import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

suspend fun finishPkInvite(inviteId: Int?, onResult: (Any?) -> Unit) {
    onResult(
        RxHttp.postJson("wangsheng-live/pk/finish")
            .add("inviteId", inviteId)
            .toParser(FinishPkInviteResponseParser()).await()
    )
}
