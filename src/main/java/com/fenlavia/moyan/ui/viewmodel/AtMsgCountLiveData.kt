package com.fenlavia.moyan.ui.viewmodel

import androidx.lifecycle.MutableLiveData

/**
 * 未读@消息数量实时监听
 */
object AtMsgCountLiveData : () -> MutableLiveData<Int> {

    /**
     * Each call builds a new, empty LiveData, so callers never share one.
     */
    override fun invoke(): MutableLiveData<Int> {
        return MutableLiveData()
    }

}
