/*
 * Lambda that creates a new, empty RoomInfo MutableLiveData on every call.
 */
package com.fenlavia.moyan.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.fenlavia.moyan.bean.room.RoomInfo

val roomDataLiveDataFactory: () -> MutableLiveData<RoomInfo> = {
    MutableLiveData<RoomInfo>()
}
