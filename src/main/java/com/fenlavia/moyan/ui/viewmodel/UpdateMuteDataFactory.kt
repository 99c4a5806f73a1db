/*
 * Singleton function object that creates LiveData for the UI to observe.
 */
package com.fenlavia.moyan.ui.viewmodel

import androidx.lifecycle.MutableLiveData

/**
 * *修改静谧模式接口在UI层订阅的数据
 */
internal object UpdateMuteDataFactory : () -> MutableLiveData<Any> {
    override fun invoke(): MutableLiveData<Any> {
        // Each call returns a new instance with no value set.
        return MutableLiveData()
    }
}
