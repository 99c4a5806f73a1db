/*
 * Can be passed wherever a () -> MutableLiveData of PromoteBannerInfo lists is expected.
 */
package com.fenlavia.moyan.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.fenlavia.moyan.bean.PromoteBannerInfo

object PromoteDialogLiveDataProvider : () -> MutableLiveData<List<PromoteBannerInfo>> {
    /**
     * Each call returns a distinct holder whose value is null until set or posted.
     */
    override fun invoke(): MutableLiveData<List<PromoteBannerInfo>> {
        return MutableLiveData()
    }
}
