/*
 * Returns a new MutableLiveData whose type is nullable, so a null BasePageResponse of
 * RoomMemberInfo can be posted as well as a page.
 */
package com.fenlavia.moyan.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.fenlavia.moyan.bean.BasePageResponse
import com.fenlavia.moyan.bean.room.RoomMemberInfo

internal object RoomBlacklistDataInitializer :
    () -> MutableLiveData<BasePageResponse<RoomMemberInfo>?> {
    override fun invoke(): MutableLiveData<BasePageResponse<RoomMemberInfo>?> = MutableLiveData()
}
