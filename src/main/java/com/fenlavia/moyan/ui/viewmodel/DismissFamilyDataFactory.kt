/*
 * Each invoke builds a new, empty MutableLiveData<Any>, so nothing is shared between calls.
 */
package com.fenlavia.moyan.ui.viewmodel

import androidx.lifecycle.MutableLiveData

/** 创建解散家族结果的 LiveData。 */
object DismissFamilyDataFactory : () -> MutableLiveData<Any> {
    override fun invoke(): MutableLiveData<Any> = MutableLiveData()
}
