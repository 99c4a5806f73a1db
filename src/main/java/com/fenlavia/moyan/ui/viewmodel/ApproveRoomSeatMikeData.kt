/*
 * Holds one app-wide LiveData of untyped values, created lazily on first access.
 */
package com.fenlavia.moyan.ui.viewmodel

import androidx.lifecycle.MutableLiveData

val approveRoomSeatMikeData by lazy { MutableLiveData<Any>() }
