/*
 * Holds one package-level LiveData of GiftInfo lists, created lazily on first access.
 */
package com.fenlavia.moyan.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.fenlavia.moyan.bean.gift.GiftInfo

/**
 * 背包礼物
 */
val backPackGiftLiveData: MutableLiveData<List<GiftInfo>> by lazy {
    MutableLiveData()
}
