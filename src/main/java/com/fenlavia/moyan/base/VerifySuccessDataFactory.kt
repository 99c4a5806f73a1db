/*
 * Singleton factory; each invoke returns a new, empty MutableLiveData<Int>.
 */
package com.fenlavia.moyan.base

import androidx.lifecycle.MutableLiveData

object VerifySuccessDataFactory : (() -> MutableLiveData<Int>) {
    override fun invoke(): MutableLiveData<Int> {
        return MutableLiveData()
    }
}
