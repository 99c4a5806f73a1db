/*
 * Each invoke call builds a new MutableLiveData for DynamicData with no value set, so calls never
 * return a shared instance.
 */
package com.fenlavia.moyan.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.fenlavia.moyan.bean.dynamic.DynamicData

object DynamicDetailViewModelCommentData : () -> MutableLiveData<DynamicData> {
    override fun invoke(): MutableLiveData<DynamicData> {
        return MutableLiveData()
    }
}
