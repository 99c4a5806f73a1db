/*
 * Callable singleton creating a separate empty MutableLiveData<Any> on each invoke.
 */
package com.fenlavia.moyan.ui.viewmodel

import androidx.lifecycle.MutableLiveData

object RemoveBlacklistDataInit : () -> MutableLiveData<Any> {
    override fun invoke() = MutableLiveData<Any>()
}
