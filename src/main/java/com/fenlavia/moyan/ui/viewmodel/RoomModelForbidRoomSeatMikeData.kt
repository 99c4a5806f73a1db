/*
 * Like the other factories here, every call yields a separate, empty MutableLiveData whose type is
 * Any.
 */
package com.fenlavia.moyan.ui.viewmodel

import androidx.lifecycle.MutableLiveData

object RoomModelForbidRoomSeatMikeData : () -> MutableLiveData<Any> {
    override fun invoke(): MutableLiveData<Any> {
        return MutableLiveData()
    }
}
