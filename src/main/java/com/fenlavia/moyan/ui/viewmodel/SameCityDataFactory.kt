/*
 * Acts as a no-argument factory function that builds a new, value-less MutableLiveData holding
 * IndexRecommendInfo lists on every call.
 */
package com.fenlavia.moyan.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.fenlavia.moyan.bean.index.IndexRecommendInfo

object SameCityDataFactory : () -> MutableLiveData<List<IndexRecommendInfo>> {
    override fun invoke(): MutableLiveData<List<IndexRecommendInfo>> {
        return MutableLiveData()
    }
}
