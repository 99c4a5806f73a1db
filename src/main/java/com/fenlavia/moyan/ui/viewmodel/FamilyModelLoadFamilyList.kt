/*
 * Fetches one page of family entries using the caller's query parameters and posts it to one of
 * five FamilyModel LiveData fields, chosen by type. It retries twice, one second apart, only when
 * the failure is a ConnectException.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.bean.BasePageResponse
import com.fenlavia.moyan.bean.family.FamilyInfo
import com.fenlavia.moyan.net.ResponseParser
import java.net.ConnectException
import rxhttp.retry
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

//家族列表
suspend fun FamilyModel.loadFamilyList(params: HashMap<String, Any>, type: Int) {
    val response = RxHttp.get("api/app/family/hallOtherFamily")
        .addAll(params)
        .toParser(object : ResponseParser<BasePageResponse<FamilyInfo>>() {})
        .retry(2, 1000L) { it is ConnectException }
        .await()
    // A type outside 1 to 5 matches no branch, so the fetched page is dropped and no observer is
    // told.
    when (type) {
        1 -> familyCityLiveData.postValue(response)
        2 -> familyWeekLiveData.postValue(response)
        3 -> familyTotalLiveData.postValue(response)
        4 -> familyDayLiveData.postValue(response)
        5 -> familyMonthLiveData.postValue(response)
    }
}
