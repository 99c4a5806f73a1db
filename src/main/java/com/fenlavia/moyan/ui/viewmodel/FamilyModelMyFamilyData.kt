/*
 * Single process-wide LiveData for a FamilyInfo list, created lazily on first access.
 */
package com.fenlavia.moyan.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.fenlavia.moyan.bean.family.FamilyInfo

val familyModelMyFamilyData by lazy {
    MutableLiveData<List<FamilyInfo>>()
}
