/*
 * Creates a new MutableLiveData with no value set for paged FamilyExitInfo results each time the
 * object is invoked as a function.
 */
package com.fenlavia.moyan.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.fenlavia.moyan.bean.BasePageResponse
import com.fenlavia.moyan.bean.family.FamilyExitInfo

 object FamilyExitListDataFactory : () -> MutableLiveData<BasePageResponse<FamilyExitInfo>> {

    override fun invoke(): MutableLiveData<BasePageResponse<FamilyExitInfo>> {
        return MutableLiveData()
    }


}
