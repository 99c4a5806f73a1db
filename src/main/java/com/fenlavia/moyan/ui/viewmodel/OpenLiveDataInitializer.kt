/*
 * Supplies a fresh, empty MutableLiveData for RoomLiveInfo each time it is invoked.
 */
package com.fenlavia.moyan.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.fenlavia.moyan.bean.room.RoomLiveInfo

internal object OpenLiveDataInitializer : () -> MutableLiveData<RoomLiveInfo> {
    override fun invoke(): MutableLiveData<RoomLiveInfo> = MutableLiveData()
}
