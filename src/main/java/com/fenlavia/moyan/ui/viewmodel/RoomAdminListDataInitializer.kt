/*
 * Returns a fresh MutableLiveData for a list of RoomMemberInfo on each invoke, with no value set.
 */
package com.fenlavia.moyan.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.fenlavia.moyan.bean.room.RoomMemberInfo

internal object RoomAdminListDataInitializer : () -> MutableLiveData<List<RoomMemberInfo>> {
    override fun invoke(): MutableLiveData<List<RoomMemberInfo>> = MutableLiveData()
}
