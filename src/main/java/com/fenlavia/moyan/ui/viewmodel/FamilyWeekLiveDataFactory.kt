/*
 * Supplies a separate, value-less MutableLiveData for paged FamilyInfo results on every
 * invocation, so week data keeps its own holder.
 */
package com.fenlavia.moyan.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.fenlavia.moyan.bean.BasePageResponse
import com.fenlavia.moyan.bean.family.FamilyInfo

 object FamilyWeekLiveDataFactory : () -> MutableLiveData<BasePageResponse<FamilyInfo>> {

    override fun invoke(): MutableLiveData<BasePageResponse<FamilyInfo>> {
        return MutableLiveData()
    }


}
