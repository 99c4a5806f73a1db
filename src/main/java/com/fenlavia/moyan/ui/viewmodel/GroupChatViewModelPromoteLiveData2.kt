/*
 * Factory that returns a new, empty MutableLiveData for a nullable list of promote banners.
 */
package com.fenlavia.moyan.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.fenlavia.moyan.bean.PromoteBannerInfo

object GroupChatViewModelPromoteLiveData2 : () -> MutableLiveData<List<PromoteBannerInfo?>?> {
    override fun invoke(): MutableLiveData<List<PromoteBannerInfo?>?> = MutableLiveData()
}
