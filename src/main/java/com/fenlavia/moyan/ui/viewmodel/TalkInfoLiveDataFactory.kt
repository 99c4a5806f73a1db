/*
 * Creates a new, empty MutableLiveData for talk user info on every call.
 */
package com.fenlavia.moyan.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.fenlavia.moyan.bean.chat.TalkUserInfo

fun ChatDetailViewModel.TalkInfoLiveDataFactory() = MutableLiveData<TalkUserInfo>()
