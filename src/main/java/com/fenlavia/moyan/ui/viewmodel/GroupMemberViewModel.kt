package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.bean.chat.group.GroupMemberInfo
import rxhttp.await
import rxhttp.retry
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toResponse

/**
 * callBack runs only on success; if the request still fails after its retries, await throws to the
 * caller instead.
 */
suspend fun queryGroupMember(params: HashMap<String, Any?>,callBack: (List<GroupMemberInfo>) -> Unit) {
    RxHttp.get("api/app/group/groupMemberSearch")
        .addAll(params)
        .toResponse<List<GroupMemberInfo>>()
        // Retry up to twice, one second apart
        .retry(2,1000) { true }
        .await()
        .let { result ->
            callBack(result)
        }
}
