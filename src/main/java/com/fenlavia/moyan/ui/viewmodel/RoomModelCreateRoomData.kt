/*
 * Each invocation returns a new, empty MutableLiveData that can later hold a RoomInfo.
 */
package com.fenlavia.moyan.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.fenlavia.moyan.bean.room.RoomInfo

object RoomModelCreateRoomData : () -> MutableLiveData<RoomInfo> {
    override fun invoke(): MutableLiveData<RoomInfo> {
        return MutableLiveData()
    }
}
