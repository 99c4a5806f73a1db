/*
 * Each call returns a new MutableLiveData for PromoteBannerInfo lists, empty until set.
 */
package com.fenlavia.moyan.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.fenlavia.moyan.bean.PromoteBannerInfo

fun createConversationBannerLiveData() = MutableLiveData<List<PromoteBannerInfo>>()
