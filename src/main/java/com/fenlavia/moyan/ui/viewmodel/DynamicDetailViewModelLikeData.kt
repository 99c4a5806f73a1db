/*
 * Each invoke call builds a new MutableLiveData for DynamicData with no value set, so separate
 * calls never share an instance.
 */
package com.fenlavia.moyan.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.fenlavia.moyan.bean.dynamic.DynamicData

object DynamicDetailViewModelLikeData : () -> MutableLiveData<DynamicData> {
    override fun invoke(): MutableLiveData<DynamicData> {
        return MutableLiveData()
    }
}
