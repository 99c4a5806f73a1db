/*
 * Each call builds a new, empty LiveData for a plain audience list.
 */
package com.fenlavia.moyan.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.fenlavia.moyan.bean.voiceroom.AudienceUserInfo

val nobleListMoreResultFactory = { MutableLiveData<List<AudienceUserInfo>>() }
