/*
 * Fetches one 20-item page of another user's posts and posts it to dynamicData.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.bean.dynamic.Dynamic
import com.fenlavia.moyan.net.ResponseParser
import rxhttp.retry
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

suspend fun DynamicViewModel.loadUserDynamic(userId: Int, page: Int) {
    val list = RxHttp.get("api/app/post/other")
        .add("targetId", userId)
        .add("page", page)
        .add("size", 20)
        .toParser<List<Dynamic>>(object : ResponseParser<List<Dynamic>>(){})
        .retry(2, 1000L) { throwable -> throwable.isConnectException() }
        .await()
    dynamicData.postValue(list)
}
