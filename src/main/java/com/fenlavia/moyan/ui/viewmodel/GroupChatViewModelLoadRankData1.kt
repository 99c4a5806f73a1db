/*
 * Loads group rank data by GET, sending every params entry with the request, and passes the result
 * to callBack.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.bean.chat.group.GroupRankInfo
import com.fenlavia.moyan.net.ResponseParser
import java.net.ConnectException
import rxhttp.retry
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

suspend fun groupChatViewModelLoadRankData1(callBack: (GroupRankInfo?) -> Unit, params: HashMap<String?, Any?>?) =
    callBack(
        RxHttp.get("api/app/family/getFamilyAndGroupTopTen")
            .addAll(params)
            .toParser(object : ResponseParser<GroupRankInfo?>() {})
            .retry(2, 1000) { it is ConnectException }
            .await()
    )
