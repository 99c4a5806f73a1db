/*
 * Creates a new, initially empty MutableLiveData for paged FamilyMemberInfo results on every
 * invocation, so no two callers share one.
 */
package com.fenlavia.moyan.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.fenlavia.moyan.bean.BasePageResponse
import com.fenlavia.moyan.bean.family.FamilyMemberInfo

 object FamilyMemberListDataFactory : () -> MutableLiveData<BasePageResponse<FamilyMemberInfo>> {

    override fun invoke(): MutableLiveData<BasePageResponse<FamilyMemberInfo>> {
        return MutableLiveData()
    }


}
