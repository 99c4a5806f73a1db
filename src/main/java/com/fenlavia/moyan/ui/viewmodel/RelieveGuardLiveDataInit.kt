/*
 * Factory object whose every call yields a new, empty MutableLiveData<Any>.
 */
package com.fenlavia.moyan.ui.viewmodel

import androidx.lifecycle.MutableLiveData

object RelieveGuardLiveDataInit: () -> MutableLiveData<Any> {
    override fun invoke() = MutableLiveData<Any>()
}
