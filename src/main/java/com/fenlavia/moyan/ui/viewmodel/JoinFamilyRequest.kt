/*
 * Sends the join-family GET request, parses the reply into a NoticeGroup and hands it to the
 * caller's block.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.bean.chat.group.NoticeGroup
import com.fenlavia.moyan.net.ResponseParser
import java.net.ConnectException
import rxhttp.retry
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

/**
 * 加入家族
 */
suspend fun joinFamilyRequest(
    block: (NoticeGroup) -> Unit,
    isFamilyId: Boolean,
    familyId: String
) {
    // The id goes under familyId or imId depending on isFamilyId, and only a ConnectException is
    // retried, up to twice, one second apart.
    RxHttp.get("api/app/family/joinFamily").add(if (isFamilyId) "familyId" else "imId", familyId)
        .toParser(object : ResponseParser<NoticeGroup>() {})
        .retry(2, 1000L) { it is ConnectException }
        .await().apply(block)
}
