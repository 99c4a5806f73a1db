/*
 * Makes a new MutableLiveData for a paged BasePageResponse of RoomRecommendInfo on each call, left
 * empty so observers get nothing until a value is posted.
 */
package com.fenlavia.moyan.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.fenlavia.moyan.bean.BasePageResponse
import com.fenlavia.moyan.bean.room.RoomRecommendInfo

internal object RecommendRoomListDataInitializer : () -> MutableLiveData<BasePageResponse<RoomRecommendInfo>> {
    override fun invoke(): MutableLiveData<BasePageResponse<RoomRecommendInfo>> =
        MutableLiveData()
}
