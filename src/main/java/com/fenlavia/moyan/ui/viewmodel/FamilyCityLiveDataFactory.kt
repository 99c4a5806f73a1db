/*
 * Each invoke creates a separate, initially empty MutableLiveData for a page of FamilyInfo, usable
 * wherever a () -> MutableLiveData factory is expected.
 */
package com.fenlavia.moyan.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.fenlavia.moyan.bean.BasePageResponse
import com.fenlavia.moyan.bean.family.FamilyInfo

/** 创建同城家族分页列表的 LiveData。 */
object FamilyCityLiveDataFactory : () -> MutableLiveData<BasePageResponse<FamilyInfo>> {
    override fun invoke(): MutableLiveData<BasePageResponse<FamilyInfo>> = MutableLiveData()
}
