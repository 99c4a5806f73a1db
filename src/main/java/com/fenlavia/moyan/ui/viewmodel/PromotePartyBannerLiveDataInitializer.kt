/*
 * Builds a new MutableLiveData for a list of PromoteBannerInfo on every invoke, with no initial
 * value.
 */
package com.fenlavia.moyan.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.fenlavia.moyan.bean.PromoteBannerInfo

internal object PromotePartyBannerLiveDataInitializer :
    () -> MutableLiveData<List<PromoteBannerInfo>> {
    override fun invoke(): MutableLiveData<List<PromoteBannerInfo>> = MutableLiveData()
}
