/*
 * A RoomInfo callback with an empty body, so a delivered result is ignored.
 */
package com.fenlavia.moyan.ui.viewmodel

import com.fenlavia.moyan.bean.room.RoomInfo

object RoomModelGetRoomInfoIgnoreSuccess : (RoomInfo) -> Unit {
    override fun invoke(it: RoomInfo) {
    }
}
