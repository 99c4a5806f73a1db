/*
 * Sends a GET request for a family's share entries of the given type and waits for the list parsed
 * by FamilyShareListParser. When needLiveData is true, the list is posted to model.familyShareData
 * and the callback is skipped; otherwise the list goes only to the callback.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.bean.share.ShareCommonInfo
import rxhttp.wrapper.param.RxHttp
import rxhttp.retry
import rxhttp.toParser
import java.net.ConnectException

internal suspend fun requestFamilyShare(
    familyId: Int,
    type: Int,
    needLiveData: Boolean,
    model: FamilyModel,
    callback: (List<ShareCommonInfo>) -> Unit
) {
    val data = RxHttp.get("api/app/family/shareFamily")
        .add("familyId", familyId)
        .add("type", type)
        .toParser<List<ShareCommonInfo>>(FamilyShareListParser())
        .retry(2, 1000) {
            it is ConnectException
        }
        .await()
    if (needLiveData) {
        model.familyShareData.postValue(data)
    } else {
        callback.invoke(data)
    }
}
