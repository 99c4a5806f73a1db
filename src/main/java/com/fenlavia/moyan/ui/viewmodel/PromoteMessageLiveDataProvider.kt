/*
 * Function-type object that creates LiveData holders for PromoteBannerInfo lists.
 */
package com.fenlavia.moyan.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.fenlavia.moyan.bean.PromoteBannerInfo

object PromoteMessageLiveDataProvider : () -> MutableLiveData<List<PromoteBannerInfo>> {
    /**
     * Builds a new, empty holder on each invocation; its value is null until set or posted.
     */
    override fun invoke(): MutableLiveData<List<PromoteBannerInfo>> {
        return MutableLiveData()
    }
}
