/*
 * Factory object producing LiveData holders for lists of PromoteBannerInfo on demand.
 */
package com.fenlavia.moyan.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.fenlavia.moyan.bean.PromoteBannerInfo

object PromoteHomeLiveDataProvider : () -> MutableLiveData<List<PromoteBannerInfo>> {
    /**
     * Returns a new holder every time, so holders made by separate calls keep separate state.
     */
    override fun invoke(): MutableLiveData<List<PromoteBannerInfo>> {
        return MutableLiveData()
    }
}
