/*
 * Invoking this singleton returns a new MutableLiveData for PersonalHomeInfo, holding no value
 * yet.
 */
package com.fenlavia.moyan.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.fenlavia.moyan.bean.person.PersonalHomeInfo

object V4PersonalHomeInfoLiveDataInit : () -> MutableLiveData<PersonalHomeInfo> {
    override fun invoke() = MutableLiveData<PersonalHomeInfo>()
}
