/*
 * Returns a fresh, empty MutableLiveData<FamilyNoticeInfo> on every invoke, so callers never share
 * one instance.
 */
package com.fenlavia.moyan.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.fenlavia.moyan.bean.family.FamilyNoticeInfo

/** 创建家族申请数量的 LiveData。 */
object FamilyApplyCountLiveDataFactory : () -> MutableLiveData<FamilyNoticeInfo> {
    override fun invoke(): MutableLiveData<FamilyNoticeInfo> = MutableLiveData()
}
