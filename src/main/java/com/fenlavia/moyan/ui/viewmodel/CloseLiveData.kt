/*
 * Holds one app-wide LiveData of RoomLiveInfo, created lazily on first access.
 */
package com.fenlavia.moyan.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.fenlavia.moyan.bean.room.RoomLiveInfo

val closeLiveData by lazy { MutableLiveData<RoomLiveInfo>() }
