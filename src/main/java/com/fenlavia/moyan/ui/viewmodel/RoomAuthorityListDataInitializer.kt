/*
 * Creates a new, value-less MutableLiveData for a list of RoomAuthorityInfo every time it is
 * invoked.
 */
package com.fenlavia.moyan.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.fenlavia.moyan.bean.room.RoomAuthorityInfo

internal object RoomAuthorityListDataInitializer : () -> MutableLiveData<List<RoomAuthorityInfo>> {
    override fun invoke(): MutableLiveData<List<RoomAuthorityInfo>> = MutableLiveData()
}
