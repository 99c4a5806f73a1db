/*
 * Each invocation returns a new, empty MutableLiveData typed Any, so a value of any type can be
 * posted.
 */
package com.fenlavia.moyan.ui.viewmodel

import androidx.lifecycle.MutableLiveData

object RoomModelForbidRoomSeatData : () -> MutableLiveData<Any> {
    override fun invoke(): MutableLiveData<Any> {
        return MutableLiveData()
    }
}
