/*
 * Exposes one shared LiveData of PresentData, built lazily on first read.
 */
package com.fenlavia.moyan.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.fenlavia.moyan.bean.gift.PresentData

/**
 * 礼物数据
 */
val giftData: MutableLiveData<PresentData> by lazy {
    MutableLiveData()
}
