/*
 * Single process-wide LiveData for the FamilyAuthorityInfo list; lazy's default synchronized mode
 * gives concurrent first reads one instance.
 */
package com.fenlavia.moyan.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.fenlavia.moyan.bean.family.FamilyAuthorityInfo

val familyModelMyFamilyAuthorityData by lazy {
    MutableLiveData<List<FamilyAuthorityInfo>>()
}
