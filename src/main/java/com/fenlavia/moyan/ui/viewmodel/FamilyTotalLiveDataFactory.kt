/*
 * Every invocation yields a fresh MutableLiveData typed for paged FamilyInfo results, empty until
 * a value is posted to it.
 */
package com.fenlavia.moyan.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.fenlavia.moyan.bean.BasePageResponse
import com.fenlavia.moyan.bean.family.FamilyInfo

 object FamilyTotalLiveDataFactory : () -> MutableLiveData<BasePageResponse<FamilyInfo>> {

    override fun invoke(): MutableLiveData<BasePageResponse<FamilyInfo>> {
        return MutableLiveData()
    }


}
