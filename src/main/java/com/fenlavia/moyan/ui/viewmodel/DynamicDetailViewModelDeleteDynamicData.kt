/*
 * Each call builds a new MutableLiveData that accepts any value, null included, and starts unset.
 */
package com.fenlavia.moyan.ui.viewmodel

import androidx.lifecycle.MutableLiveData

object DynamicDetailViewModelDeleteDynamicData : () -> MutableLiveData<Any?> {
    override fun invoke(): MutableLiveData<Any?> {
        return MutableLiveData()
    }
}
