/*
 * Public factory that returns a fresh, empty LiveData for take-mike results.
 */
package com.fenlavia.moyan.ui.viewmodel

import androidx.lifecycle.MutableLiveData

object JoinMikeResultInit: () -> MutableLiveData<Result<Unit>> {
    override fun invoke() = MutableLiveData<Result<Unit>>()
}
