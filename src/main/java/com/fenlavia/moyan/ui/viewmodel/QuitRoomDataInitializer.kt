/*
 * Each invoke returns a separate empty MutableLiveData for RoomLiveAudienceInfo, so no instance is
 * shared.
 */
package com.fenlavia.moyan.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.fenlavia.moyan.bean.room.RoomLiveAudienceInfo

internal object QuitRoomDataInitializer : () -> MutableLiveData<RoomLiveAudienceInfo> {
    override fun invoke(): MutableLiveData<RoomLiveAudienceInfo> = MutableLiveData()
}
