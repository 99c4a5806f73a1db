/*
 * Supplies a new MutableLiveData for paged FamilyApplyInfo results; it starts without a value, and
 * each invoke creates another instance.
 */
package com.fenlavia.moyan.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.fenlavia.moyan.bean.BasePageResponse
import com.fenlavia.moyan.bean.family.FamilyApplyInfo

/** 创建家族申请分页列表的 LiveData。 */
object FamilyApplyListDataFactory : () -> MutableLiveData<BasePageResponse<FamilyApplyInfo>> {
    override fun invoke(): MutableLiveData<BasePageResponse<FamilyApplyInfo>> = MutableLiveData()
}
