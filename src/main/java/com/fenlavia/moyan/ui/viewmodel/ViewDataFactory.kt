/*
 * Acts as a no-argument function that returns a new, empty MutableLiveData of Dynamic on every
 * call.
 */
package com.fenlavia.moyan.ui.viewmodel

import androidx.lifecycle.MutableLiveData

import com.fenlavia.moyan.bean.dynamic.Dynamic

object ViewDataFactory : () -> MutableLiveData<Dynamic>
{
    override fun invoke(): MutableLiveData<Dynamic>
    {
        // No initial value is set, so observers get nothing until a value is set or posted.
        return MutableLiveData()
    }
}
