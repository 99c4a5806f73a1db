/*
 * Each invocation returns a fresh MutableLiveData for FamilyJoinConfigInfo, with no value set
 * until a caller posts one.
 */
package com.fenlavia.moyan.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.fenlavia.moyan.bean.family.FamilyJoinConfigInfo

 object FamilyJoinConfigDataFactory : () -> MutableLiveData<FamilyJoinConfigInfo> {

    override fun invoke(): MutableLiveData<FamilyJoinConfigInfo> {
        return MutableLiveData()
    }


}
