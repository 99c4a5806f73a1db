/*
 * Holds one app-wide LiveData of RoomMikeInfo, created lazily on first access.
 */
package com.fenlavia.moyan.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.fenlavia.moyan.bean.room.RoomMikeInfo

val cancelMikeData by lazy { MutableLiveData<RoomMikeInfo>() }
