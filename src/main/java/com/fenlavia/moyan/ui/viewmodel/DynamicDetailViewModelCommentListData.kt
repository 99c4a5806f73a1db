/*
 * Each invoke call returns a new MutableLiveData for a list of Dynamic with no value set yet, so
 * callers never share one.
 */
package com.fenlavia.moyan.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.fenlavia.moyan.bean.dynamic.Dynamic

object DynamicDetailViewModelCommentListData : () -> MutableLiveData<List<Dynamic>> {
    override fun invoke(): MutableLiveData<List<Dynamic>> {
        return MutableLiveData()
    }
}
