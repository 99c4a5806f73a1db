/*
 * Each invoke call builds a new MutableLiveData of FamilyInfo, left without an initial value.
 */
package com.fenlavia.moyan.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.fenlavia.moyan.bean.family.FamilyInfo

object CreateFamilyData: () -> MutableLiveData<FamilyInfo> {
    override fun invoke(): MutableLiveData<FamilyInfo> {
        return MutableLiveData()
    }
}
