/*
 * Each call builds a new, empty LiveData for a Result wrapping paged audience data.
 */
package com.fenlavia.moyan.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.fenlavia.moyan.bean.BasePageResponse
import com.fenlavia.moyan.bean.voiceroom.AudienceUserInfo

val nobleListResultFactory =
    { MutableLiveData<Result<BasePageResponse<AudienceUserInfo>>>() }
