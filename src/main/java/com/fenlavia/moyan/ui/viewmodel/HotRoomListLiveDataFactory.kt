/*
 * Each call returns a new, empty MutableLiveData for paged RoomRecommendInfo responses, so no two
 * callers get the same holder.
 */
package com.fenlavia.moyan.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.fenlavia.moyan.bean.BasePageResponse
import com.fenlavia.moyan.bean.room.RoomRecommendInfo

object HotRoomListLiveDataFactory :
    () -> MutableLiveData<BasePageResponse<RoomRecommendInfo?>?> {
    override fun invoke(): MutableLiveData<BasePageResponse<RoomRecommendInfo?>?> {
        return MutableLiveData()
    }
}
