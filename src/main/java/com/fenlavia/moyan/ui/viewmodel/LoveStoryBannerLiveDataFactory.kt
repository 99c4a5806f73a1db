/*
 * A singleton that can be called as a no-argument function. Each call returns a new
 * MutableLiveData for LoveStoryBannerData whose value starts unset, so it reads as null, and no
 * two callers share an instance.
 */
package com.fenlavia.moyan.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.fenlavia.moyan.bean.lovestory.LoveStoryBannerData

object LoveStoryBannerLiveDataFactory : () -> MutableLiveData<LoveStoryBannerData?> {
    override inline operator fun invoke(): MutableLiveData<LoveStoryBannerData?> {
        return MutableLiveData<LoveStoryBannerData?>()
    }
}
