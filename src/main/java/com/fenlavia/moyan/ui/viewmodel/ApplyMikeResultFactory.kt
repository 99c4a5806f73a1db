/*
 * A singleton factory that returns a new, empty MutableLiveData for mike-application results on
 * each call.
 */
package com.fenlavia.moyan.ui.viewmodel

import androidx.lifecycle.MutableLiveData

object ApplyMikeResultFactory : () -> MutableLiveData<Result<Unit>> {
    override fun invoke(): MutableLiveData<Result<Unit>> = MutableLiveData()
}
