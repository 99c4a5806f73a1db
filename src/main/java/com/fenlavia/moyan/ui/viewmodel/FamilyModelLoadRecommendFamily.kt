package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.bean.family.FamilyInfo
import com.fenlavia.moyan.net.ResponseParser
import java.net.ConnectException
import rxhttp.retry
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

//随机推荐的家族
suspend fun FamilyModel.loadRecommendFamily(callBack: (FamilyInfo?) -> Unit) {
    val response = RxHttp.get("api/app/family/randomRecommendFamily")
        .toParser(object : ResponseParser<FamilyInfo?>() {})
        .retry(2, 1000L) { it is ConnectException }
        .await()
    // Runs only on success (null: no family to recommend); a failed request throws out of this function before the callback.
    callBack.invoke(response)
}
