/*
 * Fetches promotional banners and publishes them on bannerData, running the request through
 * handleRefreshData inherited from RoomModel.
 */
package com.fenlavia.moyan.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.fenlavia.moyan.bean.PromoteBannerInfo
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toResponse

class PartyViewModel : RoomModel() {

    val bannerData by lazy { MutableLiveData<List<PromoteBannerInfo>>() }

    /**
     * 获取广告
     */
    fun loadBanner() {
        handleRefreshData({
            // Each call replaces bannerData with the whole list from one GET request, with
            // pageType and floatBoxType fixed.
            bannerData.postValue(
                RxHttp.get("api/app/promote/obtainFloatBox")
                    .add("pageType", 5)
                    .add("floatBoxType", 1)
                    .toResponse<List<PromoteBannerInfo>>()
                    .await()
            )
        }, 1)
    }
}
