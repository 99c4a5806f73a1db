/*
 * Acts as a factory function for LiveData holders of IndexRecommendInfo lists.
 */
package com.fenlavia.moyan.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.fenlavia.moyan.bean.index.IndexRecommendInfo

object NearDataProvider : () -> MutableLiveData<List<IndexRecommendInfo>> {
    /**
     * Returns a new holder on every call, with no list in it until one is set or posted.
     */
    override fun invoke(): MutableLiveData<List<IndexRecommendInfo>> {
        return MutableLiveData()
    }
}
