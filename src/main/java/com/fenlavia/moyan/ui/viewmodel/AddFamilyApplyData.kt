/*
 * Offers one lazily created shared LiveData holder, plus a function object that builds a new
 * holder on every call.
 */
package com.fenlavia.moyan.ui.viewmodel

import androidx.lifecycle.MutableLiveData

internal val addFamilyApplyData by lazy { MutableLiveData<Any>() }

object AddFamilyApplyData: () -> MutableLiveData<Any> {
    override fun invoke(): MutableLiveData<Any> {
        return MutableLiveData()
    }
}
