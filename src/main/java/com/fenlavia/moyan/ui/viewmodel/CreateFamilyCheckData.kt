/*
 * Each invoke call returns a new MutableLiveData of Any, holding no value yet.
 */
package com.fenlavia.moyan.ui.viewmodel

import androidx.lifecycle.MutableLiveData

object CreateFamilyCheckData: () -> MutableLiveData<Any> {
    override fun invoke(): MutableLiveData<Any> {
        return MutableLiveData()
    }
}
