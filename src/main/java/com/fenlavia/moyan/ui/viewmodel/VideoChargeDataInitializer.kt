/*
 * Supplies a new, empty MutableLiveData on every invoke, so no instance is shared.
 */
package com.fenlavia.moyan.ui.viewmodel

import androidx.lifecycle.MutableLiveData

object VideoChargeDataInitializer : () -> MutableLiveData<Any> {
    override fun invoke(): MutableLiveData<Any> {
        return MutableLiveData()
    }
}
