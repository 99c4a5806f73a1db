package com.fenlavia.moyan.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.fenlavia.moyan.bean.family.FamilyDetailInfo

/**
 * Creates a fresh LiveData per call, with no family detail set yet.
 */
object FamilyDetailDataFactory : () -> MutableLiveData<FamilyDetailInfo> {
    override fun invoke(): MutableLiveData<FamilyDetailInfo> {
        return MutableLiveData()
    }
}
