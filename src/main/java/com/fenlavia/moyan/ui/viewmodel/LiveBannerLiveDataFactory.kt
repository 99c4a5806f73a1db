package com.fenlavia.moyan.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.fenlavia.moyan.bean.PromoteBannerInfo

/**
 * 直播间横幅数据
 */
val liveBannerLiveData = { MutableLiveData<List<PromoteBannerInfo>>() }
