/*
 * Factory object creating a new, empty MutableLiveData for a list of PromoteBannerInfo per call.
 */
package com.fenlavia.moyan.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.fenlavia.moyan.bean.PromoteBannerInfo

object FloatBannerFactory : () -> MutableLiveData<List<PromoteBannerInfo>> {
    override fun invoke(): MutableLiveData<List<PromoteBannerInfo>> {
        return MutableLiveData()
    }
}
