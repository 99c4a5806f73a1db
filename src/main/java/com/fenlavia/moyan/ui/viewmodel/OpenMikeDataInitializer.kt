/*
 * Creates a new MutableLiveData for RoomMikeInfo on every invoke, with no value set yet.
 */
package com.fenlavia.moyan.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.fenlavia.moyan.bean.room.RoomMikeInfo

internal object OpenMikeDataInitializer : () -> MutableLiveData<RoomMikeInfo> {
    override fun invoke(): MutableLiveData<RoomMikeInfo> = MutableLiveData()
}
