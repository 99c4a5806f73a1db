/*
 * Function object that supplies a fresh banner-list LiveData each time it is invoked.
 */
package com.fenlavia.moyan.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.fenlavia.moyan.bean.PromoteBannerInfo

object PromoteLiveDataInitializer : () -> MutableLiveData<List<PromoteBannerInfo>> {
    /**
     * Starts with no value set.
     */
    override fun invoke(): MutableLiveData<List<PromoteBannerInfo>> =
        MutableLiveData<List<PromoteBannerInfo>>()
}
