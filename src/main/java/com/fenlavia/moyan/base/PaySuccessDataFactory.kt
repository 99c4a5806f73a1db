/*
 * Singleton factory; each invoke returns a new, empty MutableLiveData<Any>.
 */
package com.fenlavia.moyan.base

import androidx.lifecycle.MutableLiveData

object PaySuccessDataFactory : Function0<MutableLiveData<Any>> {
    override fun invoke(): MutableLiveData<Any> {
        return MutableLiveData()
    }
}
