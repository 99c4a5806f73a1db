/*
 * Builds a fresh, valueless MutableLiveData<BasePageResponse<FamilyInfo>> on each invoke; the
 * object holds no state, so calls never share data.
 */
package com.fenlavia.moyan.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.fenlavia.moyan.bean.BasePageResponse
import com.fenlavia.moyan.bean.family.FamilyInfo

/** 创建按日家族分页列表的 LiveData。 */
object FamilyDayLiveDataFactory : () -> MutableLiveData<BasePageResponse<FamilyInfo>> {
    override fun invoke(): MutableLiveData<BasePageResponse<FamilyInfo>> = MutableLiveData()
}
