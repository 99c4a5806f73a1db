/*
 * Produces a new empty MutableLiveData for paged FollowData responses on each call, usable
 * wherever a no-argument factory function is expected.
 */
package com.fenlavia.moyan.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.fenlavia.moyan.bean.BasePageResponse
import com.fenlavia.moyan.bean.chat.FollowData

object UserInterestLiveDataFactory : () -> MutableLiveData<BasePageResponse<FollowData>> {
    override fun invoke(): MutableLiveData<BasePageResponse<FollowData>> {
        return MutableLiveData()
    }
}
