/*
 * A singleton factory that returns a new, empty MutableLiveData for clear-mike results on each
 * call.
 */
package com.fenlavia.moyan.ui.viewmodel

import androidx.lifecycle.MutableLiveData

object ClearMikeResultFactory : () -> MutableLiveData<Result<Unit>> {
    override fun invoke(): MutableLiveData<Result<Unit>> = MutableLiveData()
}
