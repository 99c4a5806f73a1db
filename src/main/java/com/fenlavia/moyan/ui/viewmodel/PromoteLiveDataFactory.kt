/*
 * Singleton factory whose every call builds a new, empty MutableLiveData for a list of
 * PromoteBannerInfo.
 */
package com.fenlavia.moyan.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.fenlavia.moyan.bean.PromoteBannerInfo

private object PromoteLiveDataFactory :
    Function0<MutableLiveData<List<PromoteBannerInfo>>> {
    override fun invoke(): MutableLiveData<List<PromoteBannerInfo>> =
        MutableLiveData()

}
