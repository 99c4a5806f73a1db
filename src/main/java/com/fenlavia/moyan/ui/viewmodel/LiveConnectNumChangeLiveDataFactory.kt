package com.fenlavia.moyan.ui.viewmodel

import androidx.lifecycle.MutableLiveData

/**
 * 描述：直播间连麦用户数量变化
 */
val liveConnectNumChangeLiveData = { MutableLiveData<Int>() }
