package com.fenlavia.moyan.ui.viewmodel

import androidx.lifecycle.MutableLiveData

/**
 * 描述:结束上麦
 */
val liveEndConnectLiveData = { MutableLiveData<Boolean>() }
