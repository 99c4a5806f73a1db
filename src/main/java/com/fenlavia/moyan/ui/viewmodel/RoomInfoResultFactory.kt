package com.fenlavia.moyan.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.fenlavia.moyan.bean.voiceroom.VoiceChatRoomInfo

/**
 * 查询房间信息
 */
val roomInfoResultFactory = { MutableLiveData<Result<VoiceChatRoomInfo>>() }
