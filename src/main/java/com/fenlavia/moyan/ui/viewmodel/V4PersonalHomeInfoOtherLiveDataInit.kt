/*
 * Callable factory; each invoke gives an independent, empty MutableLiveData typed to
 * PersonalOtherHomeInfo.
 */
package com.fenlavia.moyan.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.fenlavia.moyan.bean.person.other.PersonalOtherHomeInfo

object V4PersonalHomeInfoOtherLiveDataInit : () -> MutableLiveData<PersonalOtherHomeInfo> {
    override fun invoke() = MutableLiveData<PersonalOtherHomeInfo>()
}
