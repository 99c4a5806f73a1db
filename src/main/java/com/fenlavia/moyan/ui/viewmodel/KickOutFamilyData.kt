/*
 * Supplies a new, empty MutableLiveData on each invoke, for kick-out results.
 */
package com.fenlavia.moyan.ui.viewmodel

import androidx.lifecycle.MutableLiveData

// 创建踢出成员的 LiveData
object KickOutFamilyData : () -> MutableLiveData<Any?> {
    override fun invoke(): MutableLiveData<Any?> =
        MutableLiveData<Any?>()
}
