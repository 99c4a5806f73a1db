/*
 * Loads one user's member record for a family by GET and delivers the parsed FamilyMemberInfo to
 * the callback.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.bean.family.FamilyMemberInfo

import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

suspend fun fetchFamilyMemberInfo(
    familyId: Int,
    userId: String,
    callBack: (FamilyMemberInfo) -> Unit
) {
    val info = RxHttp
        .get("api/app/family/getMyInfoByFamily")
        .add("familyId", familyId)
        .add("userId", userId)
        .toParser(FamilyMemberInfoParser())
        .await()
    // Runs only after await succeeds, so failures propagate to the caller instead.
    callBack.invoke(info)
}
