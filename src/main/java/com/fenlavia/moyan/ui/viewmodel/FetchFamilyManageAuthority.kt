/*
 * Fetches the family management authority list using the given query parameters and hands the
 * parsed list to callback.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.bean.family.FamilyAuthorityInfo
import com.fenlavia.moyan.net.ResponseParser
import rxhttp.retry
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp
import java.net.ConnectException

suspend fun fetchFamilyManageAuthority(
    callback: (List<FamilyAuthorityInfo>) -> Unit,
    params: HashMap<String, Any>
) {
    // Only a ConnectException triggers retries, at most two, one second apart; any other error, or
    // a final failed try, throws from await, so callback never runs.
    callback(RxHttp.get("api/app/family/getAuthority").addAll(params)
        .toParser<List<FamilyAuthorityInfo>>(object : ResponseParser<List<FamilyAuthorityInfo>>() {})
        .retry(2, 1000) { it is ConnectException }
        .await())
}
