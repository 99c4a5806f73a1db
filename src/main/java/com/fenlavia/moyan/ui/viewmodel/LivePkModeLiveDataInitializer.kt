/*
 * Factory that returns a new, empty MutableLiveData for PK mixture data on each call.
 */
package com.fenlavia.moyan.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.fenlavia.moyan.bean.pk.PkMixtureData

object LivePkModeLiveDataInitializer : () -> MutableLiveData<PkMixtureData> {
    override fun invoke(): MutableLiveData<PkMixtureData> {
        return MutableLiveData()
    }
}
