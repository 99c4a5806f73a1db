/*
 * Returns a newly created MutableLiveData<FamilyDetailInfo> on each invoke, with no initial value
 * set.
 */
package com.fenlavia.moyan.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.fenlavia.moyan.bean.family.FamilyDetailInfo

/** 创建家族详情的 LiveData。 */
object FamilyDetailDataFactory : () -> MutableLiveData<FamilyDetailInfo> {
    override fun invoke(): MutableLiveData<FamilyDetailInfo> = MutableLiveData()
}
