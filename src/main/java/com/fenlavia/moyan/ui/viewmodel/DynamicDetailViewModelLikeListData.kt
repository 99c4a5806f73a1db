/*
 * Each invoke call returns a new MutableLiveData for a list of Dynamic with no value set, so
 * callers never share an instance.
 */
package com.fenlavia.moyan.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.fenlavia.moyan.bean.dynamic.Dynamic

object DynamicDetailViewModelLikeListData : () -> MutableLiveData<List<Dynamic>> {
    override fun invoke(): MutableLiveData<List<Dynamic>> {
        return MutableLiveData()
    }
}
