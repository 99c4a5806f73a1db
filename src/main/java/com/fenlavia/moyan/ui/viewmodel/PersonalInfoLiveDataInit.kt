/*
 * Function-typed singleton: every invoke returns a fresh, valueless MutableLiveData for
 * PersonalMiniInfo, so no two callers share one holder.
 */
package com.fenlavia.moyan.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.fenlavia.moyan.bean.person.PersonalMiniInfo

object PersonalInfoLiveDataInit : () -> MutableLiveData<PersonalMiniInfo> {

    override fun invoke() = MutableLiveData<PersonalMiniInfo>()

}
