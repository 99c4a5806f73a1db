/*
 * Creates a fresh, empty MutableLiveData for promote-banner lists each time it is invoked.
 */
package com.fenlavia.moyan.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.fenlavia.moyan.bean.PromoteBannerInfo

object BannerDataFactory : Function0<MutableLiveData<List<PromoteBannerInfo>>> {

    override fun invoke(): MutableLiveData<List<PromoteBannerInfo>> {
        return MutableLiveData()
    }

}
