/*
 * Returns a new empty MutableLiveData of Any on every invocation, never a shared instance.
 */
package com.fenlavia.moyan.ui.viewmodel

import androidx.lifecycle.MutableLiveData

 object FamilySetRoleDataFactory : () -> MutableLiveData<Any> {

    override fun invoke(): MutableLiveData<Any> {
        return MutableLiveData()
    }


}
