/*
 * Creates a new MutableLiveData for RoomLiveInfo on each invoke, typed nullable so null can be
 * posted.
 */
package com.fenlavia.moyan.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.fenlavia.moyan.bean.room.RoomLiveInfo

internal object RoomLiveDataInitializer : () -> MutableLiveData<RoomLiveInfo?> {
    override fun invoke(): MutableLiveData<RoomLiveInfo?> = MutableLiveData()
}
