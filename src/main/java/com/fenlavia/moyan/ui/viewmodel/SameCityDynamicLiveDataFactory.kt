/*
 * A singleton that can be called as a no-argument function. Each call returns a new
 * MutableLiveData for a list of Dynamic whose value starts unset, so it reads as null, and no two
 * callers share an instance.
 */
package com.fenlavia.moyan.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.fenlavia.moyan.bean.dynamic.Dynamic

object SameCityDynamicLiveDataFactory : () -> MutableLiveData<List<Dynamic>?> {
    override inline operator fun invoke(): MutableLiveData<List<Dynamic>?> {
        return MutableLiveData<List<Dynamic>?>()
    }
}
