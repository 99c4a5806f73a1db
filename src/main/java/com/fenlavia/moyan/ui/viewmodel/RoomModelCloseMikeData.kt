/*
 * Each invocation builds a new, empty MutableLiveData for RoomMikeInfo, so no two callers share
 * one holder.
 */
package com.fenlavia.moyan.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.fenlavia.moyan.bean.room.RoomMikeInfo

object RoomModelCloseMikeData : () -> MutableLiveData<RoomMikeInfo> {
    override fun invoke(): MutableLiveData<RoomMikeInfo> {
        return MutableLiveData()
    }
}
