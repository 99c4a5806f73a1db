/*
 * Each invoke call builds a new MutableLiveData for one Dynamic with no value set, so separate
 * calls never share an instance.
 */
package com.fenlavia.moyan.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.fenlavia.moyan.bean.dynamic.Dynamic

object DynamicDetailViewModelDynamicDetailData : () -> MutableLiveData<Dynamic> {
    override fun invoke(): MutableLiveData<Dynamic> {
        return MutableLiveData()
    }
}
