package com.fenlavia.moyan.ui.viewmodel

import androidx.lifecycle.MutableLiveData

/**
 * Every invoke returns a new MutableLiveData that starts with no value.
 */
object AddFamilyApplyData: () -> MutableLiveData<Any> {
    override fun invoke(): MutableLiveData<Any> {
        return MutableLiveData()
    }
}
