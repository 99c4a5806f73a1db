/*
 * A function object whose invoke returns a new MutableLiveData<FamilyApplyConfigInfo> with no
 * value set, giving a fresh instance per call.
 */
package com.fenlavia.moyan.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.fenlavia.moyan.bean.family.FamilyApplyConfigInfo

/** 创建家族申请配置的 LiveData。 */
object FamilyApplyConfigDataFactory : () -> MutableLiveData<FamilyApplyConfigInfo> {
    override fun invoke(): MutableLiveData<FamilyApplyConfigInfo> = MutableLiveData()
}
