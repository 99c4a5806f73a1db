package com.fenlavia.moyan.ui.viewmodel

import androidx.lifecycle.MutableLiveData

/**
 * 描述:观众是否上麦
 */
val liveAudienceConnectLiveData = { MutableLiveData<Boolean>() }
