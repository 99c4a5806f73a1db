/*
 * Factory object returning a fresh, empty MutableLiveData of Result<Unit> on each call.
 */
package com.fenlavia.moyan.ui.viewmodel

import androidx.lifecycle.MutableLiveData

object CloseMikeResultFactory : () -> MutableLiveData<Result<Unit>> {
    override fun invoke(): MutableLiveData<Result<Unit>> {
        return MutableLiveData()
    }
}
